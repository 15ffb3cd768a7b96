package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionDialog;

/**
 * Close button: dismisses the dialog without notifying the action listener.
 */
public final class PermissionDialogDismissListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public PermissionDialogDismissListener(PermissionDialog permissionDialog) {
        this.dialog = permissionDialog;
    }

    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
