/*
 * Reacts to the result of the camera permission request for the verification screen. When access
 * is granted, it reports the event and adds the face page fragment at most once. The first camera
 * denial shows a dialog that can ask again, and a later denial quits; both rationale cases go to
 * the activity's dialog.
 */
package app.face.ui.listener;

import android.Manifest;
import android.content.pm.PackageManager;

import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

import app.face.result.FacePageFragment;
import app.report.EventReporter;
import face.sdk.resources.ViewIdRes;

public class CameraPermissionCallback implements com.webank.mbank.permission_request.PermissionRequester.Callback {
    public FaceVerifyActivity activity;

    public CameraPermissionCallback(FaceVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * 权限已获取，初始化ui
     */
    @Override
    public void onGranted(String[] permissions) {
        EventReporter.report(activity, "camera_auth_agree", null, null);
        WLogger.d("FaceVerifyActivity", "updateUIP");
        WLogger.d("FaceVerifyActivity", "baseUpdateUi");
        FacePageFragment fragment = new FacePageFragment();
        // The tag lookup stops a second fragment from being added if onGranted runs again, for
        // example after a re-request; in that case the fragment built above is dropped.
        if (activity.getFragmentManager().findFragmentByTag("rootFragment") == null) {
            WLogger.d("FaceVerifyActivity", "addRootFragment:" + fragment);
            activity.getFragmentManager().beginTransaction().add(ViewIdRes.wbcf_fragment_container, fragment, "rootFragment")
                    .commit();
        } else {
            WLogger.d("FaceVerifyActivity", "rootFragment already exists:" + fragment);
        }
    }

    @Override
    public boolean onDenied(String[] permissions, int[] grantResults) {
        WLogger.e("FaceVerifyActivity", "Didn't get permission!");
        // Null or empty arrays skip the loop and fall through to return true.
        if (permissions == null || permissions.length <= 0 || grantResults == null || grantResults.length <= 0) {
        } else {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // rejectDialogShown is set on the first denial, so a second CAMERA
                            // denial arrives here with it true and quits. A settingsDialogShown
                            // that is already set also forces the quit.
                            if (!activity.rejectDialogShown && !activity.settingsDialogShown) {
                                WLogger.d("FaceVerifyActivity", "first reject,show confirm dialog");
                                activity.rejectDialogShown = true;
                                activity.showPermissionDialog(new CameraDialogCallback(activity));
                            } else {
                                WLogger.d("FaceVerifyActivity", "reject,quit sdk");
                               activity.quitWithError("用户没有授权相机权限");
                            }
                            return true;
                        }
                        break;
                }
            }
        }

        // Every path returns true, including permissions other than CAMERA and a CAMERA entry that
        // was not denied.
        return true;
    }

    @Override
    public boolean onRationale(String[] permissions, int[] grantResults, com.webank.mbank.permission_request.PermissionRequester.Rationale callback) {
        // Both rationale cases show the same dialog and return its result straight to the
        // requester.
        return activity.showRationale(callback);
    }

    @Override
    public boolean onNeverAskAgain(String[] permissions, int[] grantResults, com.webank.mbank.permission_request.PermissionRequester.Rationale callback) {
        return activity.showRationale(callback);
    }
}
