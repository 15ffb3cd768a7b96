/*
 * Saves an evidence image to the public DCIM folder. Glide downloads the url to a cache file,
 * which is moved to a time-stamped name and handed to AppHelper.scanMedia. Any exception shows a
 * failure toast instead. Because submit().get() blocks, run belongs off the main thread.
 */
package app.ui.listener;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import java.io.File;

import b.z.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SaveEvidenceImageRunnable implements Runnable {
    public final EvidenceDetailActivity activity;
    public final String url;

    public SaveEvidenceImageRunnable(EvidenceDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EvidenceDetailActivity activity = this.activity;
        String url = this.url;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        try {
            File sourceFile = Glide.with(activity).downloadOnly().load(url).submit().get();
            // yyMMddHHmmss adds twelve digits, so evidence 42 is saved as evidence-42- followed by
            // twelve digits and .jpg. Two saves within one second get the same name and replace
            // each other through FileReplaceListener.
            File targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "evidence-" + activity.evidenceId + "-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMMddHHmmss")) + ".jpg");
            // When moveFile returns false, neither toast appears.
            if (FileUtils.moveFile(sourceFile, targetFile, FileReplaceListener.instance)) {
                AppHelper.scanMedia(targetFile.getPath(), "image/jpeg");
                AppHelper.showToast("证书已保存到相册");
            }
        } catch (Exception e) {
            AppHelper.showToast("证书保存失败");
        }
        // Posted after the try block, so EvidenceDetailSaveRunnable runs on the view's thread
        // after success, failure or a false move alike.
        activity.findViewById(R.id.tvSave).post(new EvidenceDetailSaveRunnable(activity));
    }
}
