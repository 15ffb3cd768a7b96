/*
 * Click handler that calls checkAndSubmit with false on the held web-recording activity; any
 * checking and submitting happens inside that method.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

public final class StartWebStopListener implements View.OnClickListener {

    public final StartWebRecordingActivity activity;

    public StartWebStopListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkAndSubmit(false);
    }
}
