/*
 * Checks the evidence name on the phone recording screen before going on. The text from
 * AppHelper.trimmedText must be non-empty and at least four characters long. Each failure writes
 * its own message into tvError1, and only a passing name opens a SecurityDialog whose callback
 * wraps the activity.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;
import com.alrelio.cloud.ui.view.SecurityDialog;
import com.alrelio.cloud.R;

public final class EvidenceNameValidateClickListener implements View.OnClickListener {

    public final StartPhoneRecordingActivity activity;

    public EvidenceNameValidateClickListener(StartPhoneRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editName)))) {
            TextView tvError1 = (TextView) activity.findViewById(R.id.tvError1);
            b.z.AppHelper.showError(tvError1, activity.getString(R.string.please_input_evidence_name));
        } else if (b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editName)).length() < 4) {
            TextView tvError1 = (TextView) activity.findViewById(R.id.tvError1);
            b.z.AppHelper.showError(tvError1, activity.getString(R.string.edit_name_limit));
        } else {
            new SecurityDialog(activity, new PhoneRecordingSecurityCallback(activity)).show();
        }
    }

}
