/*
 * Logs the user out: disables the bottom button, removes the saved token, clears the app's user
 * info, finishes every activity and starts the home screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Disabled first so further taps cannot start the sequence again while it runs.
        activity.findViewById(R.id.aui_bottom_btn).setEnabled(false);
        // reset data.
        SPUtils.getInstance().remove("key_token");
        FzApp.getInstance().setUserInfo(null);
        // finish all activities then start Home activity.
        ActivityUtils.finishAllActivities();
        // The activity just finished is still used as the context for starting Home.
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
