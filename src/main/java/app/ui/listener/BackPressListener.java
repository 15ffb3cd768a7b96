/*
 * Click handler that calls onBackPressed on the held real-name verification activity, so a tap
 * behaves like the system back action whichever view was tapped.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;

public final class BackPressListener implements View.OnClickListener {

    public final RealNameVerificationActivity activity;

    public BackPressListener(RealNameVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
