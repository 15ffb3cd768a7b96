package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.WxBindActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class WxBindAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WxBindActivity activity;

    public WxBindAgreementCheckListener(WxBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WxBindActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = (TextView) activity.findViewById(R.id.tvLogin);
        // isInputValid is asked afresh instead of using z. The button's enabled state therefore
        // reflects whatever the activity checks at this moment.
        textView.setEnabled(activity.isInputValid());
        TextView agreementView = (TextView) activity.findViewById(R.id.tvAgreement);
        // Checked turns the agreement text blue and unchecked turns it white. The colour is read
        // through Context.getColor, which needs API 23 or later.
        int colorRes = z ? R.color.text_color_blue_1 : R.color.md_white_1000;
        agreementView.setTextColor(activity.getColor(colorRes));
    }
}
