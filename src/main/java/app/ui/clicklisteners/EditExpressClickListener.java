/*
 * Validates the two fields of the express-edit dialog when confirm is pressed. The name in dcf_et
 * and the number in express_no_et must each be at least four characters long. When both pass, the
 * callback receives them and the dialog closes. Otherwise a fixed message is written into tvError1
 * or tvError2, and that view is passed to AppHelper.setVisible with true, since the message
 * literal is non-empty.
 */
package app.ui.clicklisteners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.view.EditExpressDialog;

import b.z.AppHelper;

public final class EditExpressClickListener implements View.OnClickListener {
    public final EditExpressDialog dialog;

    public EditExpressClickListener(EditExpressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditExpressDialog.Callback callback = dialog.getCallback();
        // Without a callback the press is ignored entirely: no validation, no message and no
        // dismissal.
        if (callback != null) {
            String expressName = ((EditText) dialog.findViewById(R.id.dcf_et)).getEditableText().toString();
            // A three-character name such as "abc" fails and four characters pass; spaces count
            // toward the length.
            if (!TextUtils.isEmpty(expressName) && expressName.length() >= 4) {
                String expressNo = ((EditText) dialog.findViewById(R.id.express_no_et)).getEditableText().toString();
                // The number is checked only after the name passes, so each press updates at most
                // one error view.
                if (!TextUtils.isEmpty(expressNo) && expressNo.length() >= 4) {
                    callback.onConfirmClick(expressName, expressNo);
                    dialog.dismiss();
                } else {
                    TextView errorView = (TextView) dialog.findViewById(R.id.tvError2);
                    errorView.setText("\u8bf7\u8f93\u5165\u6709\u6548\u5feb\u9012\u5355\u53f7");
                    AppHelper.setVisible(errorView, !TextUtils.isEmpty("\u8bf7\u8f93\u5165\u6709\u6548\u5feb\u9012\u5355\u53f7"));
                }
            } else {
                TextView errorView = (TextView) dialog.findViewById(R.id.tvError1);
                errorView.setText("\u8bf7\u8f93\u5165\u6709\u6548\u5feb\u9012\u540d\u79f0");
                AppHelper.setVisible(errorView, !TextUtils.isEmpty("\u8bf7\u8f93\u5165\u6709\u6548\u5feb\u9012\u540d\u79f0"));
            }
        }
    }
}
