/*
 * Closes the home screen when the attached view is tapped, by finishing the activity passed in.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;

public final class HomeCloseClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeCloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
