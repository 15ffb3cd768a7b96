package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.hbisoft.hbrecorder.HBRecorder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resumes the screen recording in TestActivity.
 */
public final class ResumeRecordingListener implements View.OnClickListener {
    public final TestActivity activity;

    public ResumeRecordingListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity activity = this.activity;
        TestActivity.Companion companion = TestActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HBRecorder hBRecorder = activity.recorder;
        // Without a recorder the tap does nothing. Unlike the pause listener, there is no AppHelper.showToast
        // call here.
        if (hBRecorder != null) {
            hBRecorder.resumeScreenRecording();
        }
    }
}
