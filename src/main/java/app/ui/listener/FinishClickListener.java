/*
 * Closes the authentic act list screen on click by calling finish on it, returning to the activity
 * below it in the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.AuthenticActListActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final AuthenticActListActivity activity;

    public FinishClickListener(AuthenticActListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
