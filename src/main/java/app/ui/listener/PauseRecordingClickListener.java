/*
 * Pauses the test activity's screen recording when tapped; if recorder is null, the tap does
 * nothing.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;

public final class PauseRecordingClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public PauseRecordingClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recorder != null)
            activity.recorder.pauseScreenRecording();

    }
}
