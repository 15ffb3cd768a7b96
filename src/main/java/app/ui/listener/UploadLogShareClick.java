/*
 * Uploads each log file in the external cache directory whose name passes UploadLogFileFilter,
 * then shows a toast and finishes UploadLogActivity. The toast and finish happen even when the
 * cache directory is missing or no file matches.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.upload.LogUploadTask;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alrelio.cloud.ui.activity.UploadLogActivity;

import java.io.File;
import java.text.SimpleDateFormat;

public final class UploadLogShareClick implements View.OnClickListener {
    public final UploadLogActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        File externalCacheDir = activity.getExternalCacheDir();
        if (externalCacheDir != null) {
            String[] names = externalCacheDir.list(UploadLogFileFilter.INSTANCE);
            if (names != null) {
                for (String name : names) {
                    // The stamp has month and day only, with no year, so a log from the same day
                    // of another year also counts as today's. It is rebuilt for every file.
                    String date = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("MM-dd"));
                    if (name.contains(date)) {
                        // Today's log is still being written, so a copy is uploaded
                        File from = new File(activity.getExternalCacheDir(), name);
                        // The copy's name starts with the current millis, so it no longer begins
                        // with FzLog and later listings skip it.
                        File to = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "-" + name);
                        FileUtils.copy(from, to);
                        String path = to.getPath();
                        LogUploadTask.uploadLog(path);
                    } else {
                        // Files that do not carry today's stamp are uploaded directly from their
                        // own path.
                        String path = new File(activity.getExternalCacheDir(), name).getPath();
                        LogUploadTask.uploadLog(path);
                    }
                }
            }
        }
        b.z.AppHelper.showToast("\u65e5\u5fd7\u5df2\u4e0a\u4f20");
        activity.finish();
    }

    public UploadLogShareClick(UploadLogActivity activity) {
        this.activity = activity;
    }
}
