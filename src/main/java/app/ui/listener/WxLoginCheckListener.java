/*
 * Ties the wx_login button to a check box, enabling it when checked and disabling it when
 * unchecked; the button is looked up by id on each change.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.WxLoginActivity;

public final class WxLoginCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WxLoginActivity activity;

    public WxLoginCheckListener(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.findViewById(R.id.wx_login).setEnabled(isChecked);
    }
}
