/*
 * Dismisses the folder selector dialog on any click. It does not consult the dialog's callback or
 * its selected folder.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.ui.view.FolderSelectorDialogV2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final FolderSelectorDialogV2 dialog;

    public DialogDismissClickListener(FolderSelectorDialogV2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
