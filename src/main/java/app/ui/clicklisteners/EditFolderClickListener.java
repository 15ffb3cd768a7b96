/*
 * Confirm handler for the rename-folder dialog. When the dcf_et text is non-empty and a callback
 * is set, it passes the dialog's folder id and the new name to the callback, then dismisses the
 * dialog.
 */
package app.ui.clicklisteners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.view.EditFolderDialog;

public final class EditFolderClickListener implements View.OnClickListener {
    public final EditFolderDialog dialog;

    public EditFolderClickListener(EditFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String name = ((EditText) dialog.findViewById(R.id.dcf_et)).getEditableText().toString();
        if (!TextUtils.isEmpty(name)) {
            EditFolderDialog.Callback callback = dialog.callback;
            if (callback != null) {
                callback.onConfirmClick(dialog.getFolderId(), name);
                // Dismissal follows the callback and happens only when a callback exists, so with
                // none set the dialog stays open.
                dialog.dismiss();
            }
        }
    }
}
