/*
 * Gates file selection on storage read permission. When the permission is held, a GET_CONTENT
 * chooser is started for result with request code 100. Otherwise EasyPermissions shows its
 * rationale and requests storage access under request code 408.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

import pub.devrel.easypermissions.EasyPermissions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a system file chooser for batch upload when EasyPermissions.hasPermissions agrees, and otherwise calls EasyPermissions.requestPermissions.
 */
public final class FilePickerClickListener implements View.OnClickListener {
    public final StartBatchWebRecordingActivity activity;

    public FilePickerClickListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartBatchWebRecordingActivity activity = this.activity;
        int defaultCode = StartBatchWebRecordingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (EasyPermissions.hasPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            try {
                // If no handler exists for the chooser, the exception is swallowed and the tap
                // ends with nothing shown.
                activity.startActivityForResult(Intent.createChooser(intent, "请选择"), 100);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            // The check covers READ_EXTERNAL_STORAGE alone, while the request asks for both read
            // and write. The result reaches the permission callbacks under 408.
            EasyPermissions.requestPermissions(activity, "需要存储权限以选择文件上传，拒绝后降低来源准确性", 408, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
