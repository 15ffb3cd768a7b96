package app.ui.listener;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;
import com.alrelio.cloud.ui.view.OutlineTextView;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * futureTarget.get() waits for the download, so this runnable belongs off the main thread.
 */
public final class SavePhotoRunnable implements Runnable {
    public final PhotoViewerActivity activity;
    public final String url;

    public SavePhotoRunnable(PhotoViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        PhotoViewerActivity activity = this.activity;
        String url = this.url;
        int code = PhotoViewerActivity.ZERO;
        Intrinsics.e(activity, "this$0");
        Intrinsics.e(url, "$url");
        // Any exception ends the save with no message. The button runnable after the try is posted
        // on success and failure alike.
        try {
            e.b.a.h_2 requestManager = Glide.g(activity);
            Class<File> fileClass = File.class;
            Objects.requireNonNull(requestManager);
            e.b.a.g_2<File> requestBuilder = requestManager.a(fileClass).a(e.b.a.h_2.o);
            requestBuilder.G = url;
            requestBuilder.J = true;
            e.b.a.p.b_2 futureTarget = new e.b.a.p.b_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
            requestBuilder.x(futureTarget, futureTarget, requestBuilder, e.b.a.r.e_2.b);
            File downloaded = (File) futureTarget.get();
            // The stamp is twelve digits, two each for year through second. Two saves in the same
            // second share a name, and the later one replaces the earlier.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "evidence-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMMddHHmmss")) + ".jpg");
            FileUtils.moveFile(downloaded, file, AlwaysReplaceListener.INSTANCE);
            b.z.a_2.u1(file.getPath(), "image/jpeg");
            b.z.a_2.D1("已保存到相册");
        } catch (Exception ignored) {
        }
        ((OutlineTextView) activity.findViewById(R.id.tvSave)).post(new SaveButtonRunnable(activity));
    }
}
