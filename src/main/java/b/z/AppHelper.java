/*
 * Static helpers with no state of their own. The prefs helpers all use the default SPUtils store,
 * so a key written by one part of the app is read back by every other. durationSeconds tries the
 * platform metadata first and falls back to walking the MP4 boxes itself. copyToAlbum and
 * scanMedia both make files visible through the media store.
 */
package b.z;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.textwatch.CheckInputTextListener;
import app.textwatch.ForwardingTextWatcher;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/** The app's static view, prefs and media helpers. */
public final class AppHelper {

    public static void showToast(String s) {
        ToastUtils.showShort(s);
    }

    public static void setVisible(View v, boolean visible) {
        // Hidden uses GONE, so the view also gives up its layout space.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setOnClick(View.OnClickListener l, View... views) {
        // Sets the same listener on each view; with no views it does nothing.
        for (View v : views) v.setOnClickListener(l);
    }

    public static void showError(TextView t, String error) {
        // Text is set before the view is shown, so stale text never flashes.
        t.setText(error);
        setVisible(t, true);
    }

    public static void setBold(TextView t) {
        // Fake bold draws thicker strokes with the current paint and leaves the typeface
        // unchanged.
        t.getPaint().setFakeBoldText(true);
    }

    public static String trimmedText(EditText e) {
        return e.getText().toString().trim();
    }

    /** Hides err on each edit (after w), shows msg in err when focus leaves with 1..min-1 chars. */
    public static void watchInput(EditText e, int min, String msg, TextView err, TextWatcher w) {
        e.addTextChangedListener(new ForwardingTextWatcher(w, err));
        e.setOnFocusChangeListener(new CheckInputTextListener(null, err, e, min, msg));
    }

    public static void copyText(String s) {
        ClipboardUtils.copyText(s);
    }

    public static boolean isLoggedIn() {
        // True only when a non-empty "key_token" is stored; TextUtils.isEmpty treats a missing
        // value (null) as empty.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("key_token"));
    }

    public static String channel() {
        return "official";
    }

    public static long getLong(String key) {
        return SPUtils.getInstance().getLong(key);
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /** Duration in seconds, 0 when unreadable: the media retriever's, else the MP4 movie header's. */
    public static long durationSeconds(String path) {
        // First attempt: the retriever's duration value is in milliseconds, and integer division
        // truncates, so "95400" gives 95.
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A null value, a failed setDataSource or a parse error all fall through to the file
            // walk below.
            if (ms != null) return Long.parseLong(ms) / 1000;
        } catch (Exception ignored) {
        } finally {
            // Release runs on every path, and its own exception is swallowed so it cannot replace
            // the result.
            try { r.release(); } catch (Exception ignored) { }
        }
        // Second attempt treats the whole file as one box range; an unreadable file or a read past
        // its end (EOFException is an IOException) gives 0.
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            return mvhdSeconds(f, 0, f.length());
        } catch (IOException e) {
            return 0;
        }
    }

    /** Walks the MP4 boxes in [from, to) down moov to mvhd: duration / time scale, 0 when absent. */
    private static long mvhdSeconds(RandomAccessFile f, long from, long to) throws IOException {
        // Loops only while a full 8-byte size-plus-type header still fits before the end of the
        // range.
        for (long at = from; at + 8 <= to; ) {
            f.seek(at);
            // The mask reads the 32-bit size as unsigned, so sizes above 2^31-1 do not turn
            // negative.
            long size = f.readInt() & 0xffffffffL;
            // ISO-8859-1 maps each byte to one char, so the four type bytes compare directly with
            // "moov" and "mvhd".
            String type = new String(new byte[]{f.readByte(), f.readByte(), f.readByte(), f.readByte()}, "ISO-8859-1");
            long header = 8;
            // Size 1 means a 64-bit size follows the type, which makes the header 16 bytes; size 0
            // means the box runs to the end of the range.
            if (size == 1) {
                size = f.readLong();
                header = 16;
            } else if (size == 0) {
                size = to - at;
            }
            // A size smaller than its own header would stop the walk from advancing, so it is
            // taken as no duration.
            if (size < header) return 0;
            // Searches moov's children and returns their answer as is, so boxes after moov are
            // never examined.
            if (type.equals("moov")) return mvhdSeconds(f, at + header, at + size);
            if (type.equals("mvhd")) {
                // The first int after the header packs the version into its top byte and the flags
                // into the rest.
                boolean wide = f.readInt() >>> 24 == 1; // version 1 has 64-bit times
                // Skips the creation and modification times, which are two 8-byte fields in
                // version 1 and two 4-byte fields in version 0.
                f.skipBytes(wide ? 16 : 8);
                long scale = f.readInt() & 0xffffffffL;
                long duration = wide ? f.readLong() : f.readInt() & 0xffffffffL;
                // A time scale of 600 with a duration of 54000 gives 90 seconds; a zero scale
                // gives 0 instead of a division error.
                return scale == 0 ? 0 : duration / scale;
            }
            // Moves on to the next sibling box.
            at += size;
        }
        return 0;
    }

    public static void scanMedia(String path, String mime) {
        // Uses the application context and passes no completion callback, so the caller gets no
        // signal when indexing finishes.
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{path}, new String[]{mime}, null);
    }

    /** Copies f into DCIM/dir through the media store (Android 10+). */
    public static void copyToAlbum(File f, Context c, String name, String dir) {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // RELATIVE_PATH places the entry under DCIM/dir; it is always inserted into the Images
        // collection, whatever f holds.
        cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dir);
        try (OutputStream o = c.getContentResolver().openOutputStream(
                c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv))) {
            // Try-with-resources closes the stream; any failure, including the insert, is logged
            // through logError instead of being thrown.
            Files.copy(f.toPath(), o);
        } catch (Exception e) {
            logError("AppHelper", "copyToAlbum", e);
        }
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static String evidenceTypeName(String code) {
        // Switching on a null String would throw, so null is switched as "". The default then
        // returns the original code, so null stays null and an unknown code comes back unchanged.
        switch (code == null ? "" : code) {
            case "SJLP": return "手机录屏存证";
            case "DFSP": return "单方视频存证";
            case "WYLP": return "网页录屏存证";
            case "WYCZ": return "网页取证";
            case "PZCZ": return "图片取证";
            case "GZHCZ": return "公众号取证";
            default: return code;
        }
    }
}
