/*
 * Connects the rationale dialog's buttons to the permission requester's Rationale: confirm closes
 * the dialog and lets the request proceed, and cancel closes it and cancels the request.
 */
package app.face.ui.listener;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

/**
 * 让用户重新选择的dialog
 */
public class PermissionDialogCallback implements com.webank.facelight.ui.widget.TipDialog.Listener {
    public final com.webank.mbank.permission_request.PermissionRequester.Rationale permissionCallback;
    public final FaceVerifyActivity activity;

    public PermissionDialogCallback(final FaceVerifyActivity activity,
                                    final com.webank.mbank.permission_request.PermissionRequester.Rationale permissionCallback) {
        this.activity = activity;
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onConfirm() {
        // The dialog is closed before proceed or cancel so it is gone before the requester
        // continues; the null check lets either button work when no dialog is stored.
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        this.permissionCallback.proceed();
    }

    @Override
    public void onCancel() {
        WLogger.e("FaceVerifyActivity", "user didnt open permissions!");
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        this.permissionCallback.cancel();
    }
}
