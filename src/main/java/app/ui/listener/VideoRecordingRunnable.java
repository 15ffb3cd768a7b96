/*
 * Wraps the recording page's recording start in a Runnable, so it can be scheduled instead of
 * called directly.
 */
package app.ui.listener;

import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

/**
 * @classDesc 类描述：视频录制页面 runnable
 */
public final class VideoRecordingRunnable implements Runnable {
    public final VideoRecordingActivity activity;

    @Override
    public final void run() {
        this.activity.startRecording();
    }

    public VideoRecordingRunnable(VideoRecordingActivity activity) {
        this.activity = activity;
    }
}
