package app.ui.listener;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.SendEvidenceActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class SendEvidenceTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SendEvidenceActivity activity;

    public SendEvidenceTypeCheckListener(SendEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SendEvidenceActivity activity = this.activity;
        int defaultSendType = SendEvidenceActivity.DEFAULT_SEND_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // As in the type-0 listener, the value is written whether the box was checked or
        // unchecked. The label is always modify here, because the phone number is not tested for
        // emptiness the way the email is.
        SPUtils.getInstance().put("key_send_evidence_type", 1);
        ((CheckBox) activity.findViewById(R.id.ase_email_checkbox)).setChecked(!z);
        TextView textView = (TextView) activity.findViewById(R.id.ase_path_tv);
        textView.setText(activity.phoneNumber);
        TextView textView2 = (TextView) activity.findViewById(R.id.ase_modify_tv);
        textView2.setText(activity.getString(R.string.modify));
    }
}
