/*
 * Runnable that calls updateLeftTime on the held recording activity each time it runs; when and
 * how often it runs depends on whoever posts it.
 */
package app.ui.listener;

import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

public final class VideoRecordingStartRunnable implements Runnable {

    public final VideoRecordingActivity activity;

    public VideoRecordingStartRunnable(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateLeftTime();
    }
}
