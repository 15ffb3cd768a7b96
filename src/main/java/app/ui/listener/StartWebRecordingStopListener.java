/*
 * Click handler that asks the held web-recording activity to add a website item; the tapped view
 * and its state are not consulted.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

public final class StartWebRecordingStopListener implements View.OnClickListener {

    public final StartWebRecordingActivity activity;

    public StartWebRecordingStopListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.addWebsiteItem();
    }
}
