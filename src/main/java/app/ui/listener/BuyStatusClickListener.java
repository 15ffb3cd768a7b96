/*
 * Opens video recording for the buy screen's evidence; evidenceId is read from the activity at
 * click time, so a value set after construction is the one used.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;

public final class BuyStatusClickListener implements View.OnClickListener {
    public final BuyActivity activity;

    public BuyStatusClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openVideoRecording(activity.evidenceId);
    }
}
