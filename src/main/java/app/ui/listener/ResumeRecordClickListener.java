/*
 * Resumes the test activity's screen recording on click, reading its HBRecorder at click time and
 * skipping the call while it is null.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.hbisoft.hbrecorder.HBRecorder;

public final class ResumeRecordClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public ResumeRecordClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Shown on every click, even when no recorder exists.
        b.z.AppHelper.showToast("Click button3");
        HBRecorder hbRecorder = activity.recorder;
        if (hbRecorder != null) {
            hbRecorder.resumeScreenRecording();
        }
    }
}
