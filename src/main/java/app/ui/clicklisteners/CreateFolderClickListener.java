/*
 * Confirm handler for the create-folder dialog. It reads the name typed into dcf_et and passes it
 * to the dialog's callback when the text is non-empty and a callback is set.
 */
package app.ui.clicklisteners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.view.CreateFolderDialog;

public final class CreateFolderClickListener implements View.OnClickListener {
    public final CreateFolderDialog dialog;

    public CreateFolderClickListener(CreateFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String name = ((EditText) dialog.findViewById(R.id.dcf_et)).getEditableText().toString();
        // An empty name does nothing. A name made only of spaces is not empty to
        // TextUtils.isEmpty, so it is passed on. This handler never dismisses the dialog.
        if (!TextUtils.isEmpty(name)) {
            CreateFolderDialog.Callback1 callback = dialog.callback;
            if (callback != null) {
                callback.onConfirmClick(name);
            }
        }
    }
}
