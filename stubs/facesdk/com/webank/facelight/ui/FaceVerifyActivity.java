// Stands in for the WebANK face SDK's verify page: permission dialogs; no SDK pages to switch between.
package com.webank.facelight.ui;

import android.app.Activity;
import android.os.Bundle;

import com.webank.facelight.ui.widget.TipDialog;
import com.webank.mbank.permission_request.PermissionRequester;

public class FaceVerifyActivity extends Activity {
    public enum FragmentType { FaceLiveFragment, FaceResultFragment }

    public TipDialog dialog;
    public boolean rejectDialogShown, settingsDialogShown;
    public FragmentType fragmentType;

    /** The SDK's own pages are not here; the type and arguments are kept. */
    public void switchFragment(FragmentType type, Bundle args) {
        fragmentType = type;
    }

    public void showPermissionDialog(TipDialog.Listener listener) {
        dialog = new TipDialog(this);
        dialog.listener = listener;
        dialog.show();
    }

    /** Asks again straight away. */
    public boolean showRationale(PermissionRequester.Rationale rationale) {
        rationale.proceed();
        return true;
    }

    public void quitWithError(String reason) {
        finish();
    }
}
