/*
 * Downloads an image through Glide and moves it into the public DCIM folder under a time-stamped
 * name, then posts SaveButtonRunnable to the save button. The blocking get() call means this must
 * run off the main thread.
 */
package app.ui.listener;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        // Any exception ends the save with a failure message. The button runnable after the try is
        // posted on success and failure alike.
        try {
            File downloaded = Glide.with(activity).downloadOnly().load(url).submit().get();
            // The name has the form evidence-yyMMddHHmmss.jpg, so it is precise to the second. Two
            // saves in the same second share one name, and the later one replaces the earlier
            // through AlwaysReplaceListener.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "evidence-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMMddHHmmss")) + ".jpg");
            // When moveFile returns false, no toast appears, neither success nor failure.
            if (FileUtils.moveFile(downloaded, file, AlwaysReplaceListener.INSTANCE)) {
                b.z.AppHelper.scanMedia(file.getPath(), "image/jpeg");
                b.z.AppHelper.showToast("已保存到相册");
            }
        } catch (Exception e) {
            b.z.AppHelper.showToast("保存失败");
        }
        // Posting to the view runs SaveButtonRunnable on the main thread, since this method runs
        // on a background thread.
        activity.findViewById(R.id.tvSave).post(new SaveButtonRunnable(activity));
    }
}
