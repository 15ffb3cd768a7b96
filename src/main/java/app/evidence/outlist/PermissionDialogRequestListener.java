/*
 * Button listener for a PermissionV2Dialog that calls the dialog's permission-request action, if
 * one is set, and then dismisses the dialog.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionV2Dialog;

public final class PermissionDialogRequestListener implements View.OnClickListener {
    public final PermissionV2Dialog dialog;

    public PermissionDialogRequestListener(PermissionV2Dialog permissionV2Dialog) {
        this.dialog = permissionV2Dialog;
    }

    public final void onClick(View view) {
        PermissionV2Dialog permissionV2Dialog = this.dialog;
        int i = PermissionV2Dialog.NO_REQUEST_CODE;
        PermissionV2Dialog.OnActionListener onActionListener = permissionV2Dialog.actionListener;
        // With no action listener set, the click only closes the dialog.
        if (onActionListener != null) {
            onActionListener.onActionRequestPermission();
        }
        // Dismissing comes last, so the permission request is started before the dialog goes away.
        permissionV2Dialog.dismissAllowingStateLoss();
    }
}
