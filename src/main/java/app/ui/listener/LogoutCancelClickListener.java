/*
 * Cancel handler of the account logout dialog: it finishes the user info activity instead of
 * leaving it open.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UserInfoActivity;

public final class LogoutCancelClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;

    public LogoutCancelClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
