/*
 * Sends a click on the login page's back button into the activity's own back handling, so it takes
 * the same path as the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.LogInActivity;

/**
 * @classDesc 类描述：注册登陆页面 返回按钮
 */
public final class LogInBackClickListener implements View.OnClickListener {
    public final LogInActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public LogInBackClickListener(LogInActivity activity) {
        this.activity = activity;
    }
}
