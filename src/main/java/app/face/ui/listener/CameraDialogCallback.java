/*
 * Handles the two buttons of the camera permission dialog on the verification screen. Confirm
 * closes the dialog and asks the system for the camera permission again, and cancel closes it and
 * quits with an error.
 */
package app.face.ui.listener;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

public class CameraDialogCallback implements com.webank.facelight.ui.widget.TipDialog.Listener {
    public final FaceVerifyActivity activity;

    public CameraDialogCallback(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        // The system delivers this request's result to the activity's onRequestPermissionsResult
        // with request code 1024.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1024);
    }

    @Override
    public void onCancel() {
        WLogger.e("FaceVerifyActivity", "user didnt open permissions!");
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        this.activity.quitWithError("用户没有授权相机权限");
    }
}
