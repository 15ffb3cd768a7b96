// Stands in for the WebANK SDK's permission request helper: asks through the Activity and reports refusals to its callback.
package com.webank.mbank.permission_request;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionRequester {
    public int requestCode;
    /** Grant results used when the user backs out of a dialog. */
    public int[] defaultResults;
    public Callback callback;

    public void requestPermissions(Object target, int code, String[] permissions) {
        if (target instanceof Activity) ((Activity) target).requestPermissions(permissions, code);
    }

    /** Opens the app's system settings page. */
    public void startSettings(Object target, int code) {
        if (target instanceof Activity) {
            Activity a = (Activity) target;
            a.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", a.getPackageName(), null)), code);
        }
    }

    public void notifyDenied(Object target, String[] permissions, int[] grantResults) {
        if (callback != null) callback.onDenied(permissions, grantResults);
    }

    public interface Rationale {
        void cancel();

        void proceed();
    }

    public interface Callback {
        void onGranted(String[] permissions);

        boolean onDenied(String[] permissions, int[] grantResults);

        boolean onRationale(String[] permissions, int[] grantResults, Rationale rationale);

        boolean onNeverAskAgain(String[] permissions, int[] grantResults, Rationale rationale);
    }
}
