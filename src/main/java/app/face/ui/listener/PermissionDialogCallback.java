package app.face.ui.listener;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

/**
 * 让用户重新选择的dialog
 */
public class PermissionDialogCallback implements com.webank.facelight.ui.widget.a_2.a_3 {
    public final com.webank.mbank.permission_request.a_2.c_2 permissionCallback;
    public final FaceVerifyActivity activity;

    public PermissionDialogCallback(final FaceVerifyActivity activity,
                                    final com.webank.mbank.permission_request.a_2.c_2 permissionCallback) {
        this.activity = activity;
        this.permissionCallback = permissionCallback;
    }

    /**
     * Pairing is crossed: a() leads to permissionCallback.b() and b() leads to
     * permissionCallback.a(). Both dismiss c first, and only when it exists.
     */
    @Override
    public void a() {
        if (this.activity.c != null) {
            this.activity.c.dismiss();
        }
        this.permissionCallback.b();
    }

    @Override
    public void b() {
        WLogger.c("FaceVerifyActivity", "user didnt open permissions!");
        if (this.activity.c != null) {
            this.activity.c.dismiss();
        }
        this.permissionCallback.a();
    }
}
