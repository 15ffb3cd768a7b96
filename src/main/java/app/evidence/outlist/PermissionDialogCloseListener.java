/*
 * Closes the PermissionV2Dialog it was built with, without calling the dialog's action listener.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionV2Dialog;

public final class PermissionDialogCloseListener implements View.OnClickListener {
    public final PermissionV2Dialog dialog;

    public PermissionDialogCloseListener(PermissionV2Dialog permissionV2Dialog) {
        this.dialog = permissionV2Dialog;
    }

    public final void onClick(View view) {
        PermissionV2Dialog permissionV2Dialog = this.dialog;
        int i = PermissionV2Dialog.NO_REQUEST_CODE;
        // dismissAllowingStateLoss goes ahead even after the host has saved its state, where plain
        // dismiss would throw; the dismissal may then not be kept on restore.
        permissionV2Dialog.dismissAllowingStateLoss();
    }
}
