/*
 * Shows a "Click button4" toast, then stops the test activity's screen recording;
 * FloatWindowClickListener attaches it to button4. The toast appears even when recorder is null.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;

public final class StopRecordingClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public StopRecordingClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b.z.AppHelper.showToast("Click button4");
        if (activity.recorder != null)
            activity.recorder.stopScreenRecording();
    }
}
