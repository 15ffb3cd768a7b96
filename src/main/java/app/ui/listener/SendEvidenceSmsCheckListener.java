package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.BindEmailActivity;
import com.alrelio.cloud.ui.activity.SendEvidenceActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class SendEvidenceSmsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SendEvidenceActivity activity;

    public SendEvidenceSmsCheckListener(SendEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SendEvidenceActivity activity = this.activity;
        int defaultSendType = SendEvidenceActivity.DEFAULT_SEND_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Type 0 is saved on every change, checked or unchecked. The paired box is then forced to
        // the opposite of z, which keeps exactly one of the two boxes checked after each user
        // toggle.
        SPUtils.getInstance().put("key_send_evidence_type", 0);
        ((CheckBox) activity.findViewById(R.id.ase_sms_checkbox)).setChecked(!z);
        TextView textView = (TextView) activity.findViewById(R.id.ase_path_tv);
        textView.setText(activity.email);
        // With no email, the label reads bind, and checking the option opens BindEmailActivity
        // straight away. Unchecking only updates the label. With an email present, the label reads
        // modify.
        if (TextUtils.isEmpty(activity.email)) {
            TextView textView2 = (TextView) activity.findViewById(R.id.ase_modify_tv);
            textView2.setText(activity.getString(R.string.bind));
            if (z) {
                activity.startActivity(new Intent(activity, BindEmailActivity.class));
                return;
            }
            return;
        }
        TextView textView3 = (TextView) activity.findViewById(R.id.ase_modify_tv);
        textView3.setText(activity.getString(R.string.modify));
    }
}
