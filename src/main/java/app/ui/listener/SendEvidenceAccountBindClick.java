/*
 * Opens the account screen that matches the delivery channel ticked on SendEvidenceActivity. With
 * the email box ticked it opens BindEmailActivity or ModifyEmailActivity, and with the SMS box
 * ticked it opens ModifyPhoneActivity. The email box is checked first, so only the email branch
 * runs when both are ticked. With neither ticked, the click does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.BindEmailActivity;
import com.alrelio.cloud.ui.activity.ModifyEmailActivity;
import com.alrelio.cloud.ui.activity.ModifyPhoneActivity;
import com.alrelio.cloud.ui.activity.SendEvidenceActivity;

public final class SendEvidenceAccountBindClick implements View.OnClickListener {
    public final SendEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        SendEvidenceActivity activity = this.activity;
        if (((CheckBox) activity.findViewById(R.id.ase_email_checkbox)).isChecked()) {
            // No email bound yet: bind one, otherwise change it
            if (TextUtils.isEmpty(activity.email)) {
                activity.startActivity(new Intent(activity, BindEmailActivity.class));
            } else {
                activity.startActivity(new Intent(activity, ModifyEmailActivity.class));
            }
        } else if (((CheckBox) activity.findViewById(R.id.ase_sms_checkbox)).isChecked()) {
            // The SMS branch always opens the phone change screen and does not look at any stored
            // phone value first.
            activity.startActivity(new Intent(activity, ModifyPhoneActivity.class));
        }
    }

    public SendEvidenceAccountBindClick(SendEvidenceActivity activity) {
        this.activity = activity;
    }
}
