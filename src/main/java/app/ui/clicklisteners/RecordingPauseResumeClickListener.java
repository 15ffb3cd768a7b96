/*
 * Toggles screen recording between paused and running, using the app-wide recording state and the
 * app's shared recorder. In each direction it checks that the HBRecorder is in the matching state
 * before pausing or resuming, then notifies the recorder's state listener.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.interfaces.OnRecordingStateChangeListener;
import com.hbisoft.hbrecorder.HBRecorder;

import app.base.task.CountSource;
import app.base.task.ScreenRecorder;

public final class RecordingPauseResumeClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every button.
     */
    public static final RecordingPauseResumeClickListener INSTANCE = new RecordingPauseResumeClickListener();

    @Override
    public final void onClick(View v) {
        // Any state other than 1 or 2 makes the click a no-op.
        int state = FzApp.getInstance().getScreenRecordState();
        if (state == 1) {
            // 当前是正在录制,则暂停
            CountSource screenRecorder = FzApp.getInstance().screenRecorder;
            if (screenRecorder != null) {
                // Assumes the recorder is a ScreenRecorder. Any other CountSource type
                // throws ClassCastException.
                ScreenRecorder recorderImpl = (ScreenRecorder) screenRecorder;
                HBRecorder recorder = recorderImpl.recorder;
                // The pause only happens when the recorder reports it is busy recording, but the
                // listener below is notified either way.
                if (recorder != null && recorder.isBusyRecording()) {
                    recorder.pauseScreenRecording();
                }
                OnRecordingStateChangeListener listener = recorderImpl.stateListener;
                if (listener != null) {
                    listener.onStateChange();
                }
            }
        } else if (state == 2) {
            // 当前是暂停状态，则继续录制
            CountSource screenRecorder = FzApp.getInstance().screenRecorder;
            if (screenRecorder != null) {
                // The same cast assumption applies here as in the pause branch.
                ScreenRecorder recorderImpl = (ScreenRecorder) screenRecorder;
                HBRecorder recorder = recorderImpl.recorder;
                if (recorder != null && recorder.isRecordingPaused()) {
                    recorder.resumeScreenRecording();
                }
                // The listener is notified even if the resume was skipped because the recorder was
                // not paused.
                OnRecordingStateChangeListener listener = recorderImpl.stateListener;
                if (listener != null) {
                    listener.onStateChange();
                }
            }
        }
    }
}
