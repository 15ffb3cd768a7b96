/*
 * Handles the update button on UpdateApkActivity. With no download link it only shows a toast. If
 * an APK file is already present it installs that file. Otherwise it swaps the button container
 * for the downloading view and starts a new DownloadTask on the link.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.UpdateApkActivity;

import java.io.File;

public final class UpdateApkClick implements View.OnClickListener {
    public final UpdateApkActivity activity;

    @Override
    public final void onClick(View v) {
        UpdateApkActivity activity = this.activity;
        if (!TextUtils.isEmpty(activity.getApkUrl())) {
            File apkFile = activity.getApkFile();
            if (apkFile != null) {
                // The package is already downloaded
                activity.installApk();
            } else {
                activity.findViewById(R.id.buttonContainer).setVisibility(View.GONE);
                activity.findViewById(R.id.downloadingView).setVisibility(View.VISIBLE);
                // The new task is stored on the activity first, so getDownloadTask returns this
                // instance for execute and the activity keeps a reference to it.
                activity.setDownloadTask(new UpdateApkActivity.DownloadTask(activity));
                // The link is passed as the single element of the task's String array.
                activity.getDownloadTask().execute(new String[]{activity.getApkUrl()});
            }
        } else {
            ToastUtils.showShort("\u672a\u83b7\u53d6\u5230\u4e0b\u8f7d\u94fe\u63a5", new Object[0]);
        }
    }

    public UpdateApkClick(UpdateApkActivity activity) {
        this.activity = activity;
    }
}
