/*
 * Stops the test activity's screen recording on click; the recorder is read from the activity at
 * click time, so a click before one exists does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.hbisoft.hbrecorder.HBRecorder;

public final class StopRecordClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public StopRecordClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HBRecorder hbRecorder = activity.recorder;
        if (hbRecorder != null) {
            hbRecorder.stopScreenRecording();
        }
    }
}
