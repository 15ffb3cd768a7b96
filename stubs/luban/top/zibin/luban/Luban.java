// Stand-in for Luban 1.1.x (not served here with these callbacks): on a background thread, each loaded file over
// ignoreBy KB is decoded with BitmapFactory (downsampled to about 1280 px on the long side) and re-encoded as
// JPEG into the target directory; smaller files are passed back as they are. Callbacks run on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final File file : files) {
                if (listener != null) listener.onStart();
                // One thread per file here, so results may arrive in any order; Luban runs the
                // files one by one on AsyncTask's serial executor, so its callbacks follow load
                // order.
                new Thread(() -> {
                    Object result;
                    try {
                        result = compress(file);
                    } catch (Exception e) {
                        result = e;
                    }
                    final Object r = result;
                    main.post(() -> {
                        if (listener == null) return;
                        if (r instanceof File) listener.onSuccess((File) r);
                        else listener.onError((Throwable) r);
                    });
                }).start();
            }
        }

        private File compress(File file) throws IOException {
            if (file.length() <= ignoreBy * 1024L) return file;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
            options.inJustDecodeBounds = false;
            // The bitmap is never rotated to the JPEG's EXIF orientation here, unlike Luban, which
            // turns the decoded image upright before re-encoding it.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) throw new IOException("cannot decode " + file);
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            dir.mkdirs();
            File out = File.createTempFile("luban", ".jpg", dir);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
