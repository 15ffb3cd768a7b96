package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;

/**
 * Only forwards the click to the activity's checkAndStartRecording, so the checks stay in the
 * activity.
 */
public final class ShowOptionsClickListener implements View.OnClickListener {

    public final CreateVideoRecordingActivity activity;

    public ShowOptionsClickListener(CreateVideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.checkAndStartRecording();
    }
}
