/*
 * Forwards a click to the selector dialog's callback as a create-new-folder request. When no
 * callback is set the click does nothing, and the dialog is never dismissed here.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.ui.view.FolderSelectorDialogV2;

public final class CreateFolderClickListener2 implements View.OnClickListener {
    public final FolderSelectorDialogV2 dialog;

    public CreateFolderClickListener2(FolderSelectorDialogV2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FolderSelectorDialogV2.Callback1 callback = dialog.callback;
        if (callback != null) {
            callback.onClickCreateNewFolder();
        }
    }
}
