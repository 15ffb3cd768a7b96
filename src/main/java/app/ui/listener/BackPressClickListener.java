/*
 * Routes a tap on the attached view to the phone recording activity's back handling, so the tap
 * behaves like the system Back key.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final StartPhoneRecordingActivity activity;

    public BackPressClickListener(StartPhoneRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
