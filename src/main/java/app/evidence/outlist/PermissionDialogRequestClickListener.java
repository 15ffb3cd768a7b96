package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionDialog;

/**
 * A row's allow button: asks the action listener to request the permission, if one is set, then closes the dialog.
 */
public final class PermissionDialogRequestClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public PermissionDialogRequestClickListener(PermissionDialog permissionDialog) {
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
