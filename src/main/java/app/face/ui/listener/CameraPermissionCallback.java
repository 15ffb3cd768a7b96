package app.face.ui.listener;

import android.Manifest;
import android.content.pm.PackageManager;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

import app.face.result.FacePageFragment;
import app.report.EventReporter;
import face.sdk.resources.ViewIdRes;

public class CameraPermissionCallback implements com.webank.mbank.permission_request.a_2.b_2 {
    public FaceVerifyActivity activity;

    public CameraPermissionCallback(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * 权限已获取，初始化ui
     */
    @Override
    public void a(String[] permissions) {
        EventReporter.trackEvent(activity, "camera_auth_agree", null, null);
        WLogger.b("FaceVerifyActivity", "updateUIP");
        WLogger.b("FaceVerifyActivity", "baseUpdateUi");
        // A fragment is built on every grant but added only when no "rootFragment" tag exists.
        // Repeated grants therefore never stack fragments.
        FacePageFragment fragment = new FacePageFragment();
        if (activity.getFragmentManager().findFragmentByTag("rootFragment") == null) {
            WLogger.b("FaceVerifyActivity", "addRootFragment:" + fragment);
            activity.getFragmentManager().beginTransaction().add(ViewIdRes.wbcf_fragment_container, fragment, "rootFragment")
                    .commit();
        } else {
            WLogger.b("FaceVerifyActivity", "rootFragment already exists:" + fragment);
        }
    }

    @Override
    public boolean a(String[] permissions, int[] grantResults) {
        WLogger.c("FaceVerifyActivity", "Didn't get permission!");
        // Null or empty arrays fall through to return true with no dialog and no exit.
        if (permissions == null || permissions.length <= 0 || grantResults == null || grantResults.length <= 0) {
        } else {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        // Only a CAMERA denial acts here. Granted entries and other permissions
                        // are skipped.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // The first denial, with neither e_4 nor f set, shows the dialog once
                            // and sets e_4. Any later denial goes straight to c(...).
                            if (!activity.e_4 && !activity.f) {
                                WLogger.b("FaceVerifyActivity", "first reject,show confirm dialog");
                                activity.e_4 = true;
                                activity.b(new CameraDialogCallback(activity));
                            } else {
                                WLogger.b("FaceVerifyActivity", "reject,quit sdk");
                               activity.c("用户没有授权相机权限");
                            }
                            // Returns on the first denied CAMERA entry, so later entries are never
                            // examined.
                            return true;
                        }
                        break;
                }
            }
        }

        // Every path returns true.
        return true;
    }

    /**
     * Both three-argument callbacks delegate to d(callback) and return its result.
     */
    @Override
    public boolean a(String[] permissions, int[] grantResults, com.webank.mbank.permission_request.a_2.c_2 callback) {
        return activity.d(callback);
    }

    @Override
    public boolean b(String[] permissions, int[] grantResults, com.webank.mbank.permission_request.a_2.c_2 callback) {
        return activity.d(callback);
    }
}
