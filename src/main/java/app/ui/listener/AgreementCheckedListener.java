/*
 * Reacts to the service-agreement checkbox on the login screen. Each toggle re-checks the whole
 * form through the activity to enable or disable the login button, then tints the agreement text
 * blue when checked and white when unchecked. Views are looked up by id on every call, using the
 * activity given at construction.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.R;

/**
 * @classDesc 类描述：注册登陆页面 勾选同意服务协议
 */
public final class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LogInActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The login button is re-evaluated through isFormValid on every toggle, not set from
        // isChecked alone.
        LogInActivity activity = this.activity;
        activity.findViewById(R.id.tvLogin).setEnabled(activity.isFormValid());
        TextView view = (TextView) activity.findViewById(R.id.tvAgreement);
        int colorRes = isChecked ? R.color.text_color_blue_1 : R.color.md_white_1000;
        view.setTextColor(activity.getColor(colorRes));
    }

    public AgreementCheckedListener(LogInActivity activity) {
        this.activity = activity;
    }
}
