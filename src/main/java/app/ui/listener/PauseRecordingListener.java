/*
 * Pauses the screen recording held by TestActivity. Each tap shows a fixed toast, then asks the
 * activity's HBRecorder, when present, to pause.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.hbisoft.hbrecorder.HBRecorder;

import b.z.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PauseRecordingListener implements View.OnClickListener {
    public final TestActivity activity;

    public PauseRecordingListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity activity = this.activity;
        TestActivity.Companion companion = TestActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppHelper.showToast("Click button2");
        // The recorder field is read at click time, so a recorder assigned after the listener was
        // built is still used.
        HBRecorder hBRecorder = activity.recorder;
        // Before a recorder exists the tap only runs the AppHelper.showToast call and pauses nothing.
        if (hBRecorder != null) {
            hBRecorder.pauseScreenRecording();
        }
    }
}
