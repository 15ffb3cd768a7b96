package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionDialog;

/**
 * Location row: asks the action listener to request the permission again, if one is set, then closes the dialog.
 */
public final class PermissionDialogRetryClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public PermissionDialogRetryClickListener(PermissionDialog permissionDialog) {
        this.dialog = permissionDialog;
    }

    public final void onClick(View view) {
        PermissionDialog.OnActionListener onActionListener = dialog.getActionListener();
        if (onActionListener != null) {
            onActionListener.onActionRequestPermission();
        }
        dialog.dismissAllowingStateLoss();
    }
}
