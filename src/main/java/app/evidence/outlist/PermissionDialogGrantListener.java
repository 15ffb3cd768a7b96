/*
 * Button listener for a PermissionV2Dialog that first asks the dialog's action listener to request
 * the permission and then closes the dialog.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionV2Dialog;

public final class PermissionDialogGrantListener implements View.OnClickListener {
    public final PermissionV2Dialog dialog;

    public PermissionDialogGrantListener(PermissionV2Dialog permissionV2Dialog) {
        this.dialog = permissionV2Dialog;
    }

    public final void onClick(View view) {
        PermissionV2Dialog permissionV2Dialog = this.dialog;
        int i = PermissionV2Dialog.NO_REQUEST_CODE;
        PermissionV2Dialog.OnActionListener onActionListener = permissionV2Dialog.actionListener;
        // The action listener may be unset; in that case the click only dismisses the dialog.
        if (onActionListener != null) {
            onActionListener.onActionRequestPermission();
        }
        // Dismissing after the callback means the action listener runs while the dialog is still
        // showing.
        permissionV2Dialog.dismissAllowingStateLoss();
    }
}
