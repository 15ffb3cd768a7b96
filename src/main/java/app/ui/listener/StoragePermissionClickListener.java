/*
 * Saves an evidence image from the detail screen on click, once write storage access is granted.
 */
package app.ui.listener;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {

    public final String url;

    public final EvidenceDetailActivity activity;

    public StoragePermissionClickListener(EvidenceDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Without the permission, the STORAGE group is requested and SaveEvidenceCallback,
            // holding the same url, takes over; the image is not saved in this call.
            PermissionUtils.permission("STORAGE").callback(new SaveEvidenceCallback(activity, url)).request();
        } else {
            activity.saveEvidenceImage(url);
        }
    }
}
