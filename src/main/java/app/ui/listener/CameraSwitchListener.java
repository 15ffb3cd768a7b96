/*
 * Click handler that flips the held recording activity between front and rear camera by passing
 * the negation of the current isFrontCamera value to switchCamera.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

public final class CameraSwitchListener implements View.OnClickListener {

    public final VideoRecordingActivity activity;

    public CameraSwitchListener (VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // When there is no device manager yet, the tap does nothing.
        if (activity.getDeviceManager() != null) {
            activity.getDeviceManager().switchCamera(!activity.getDeviceManager().isFrontCamera());
        }
    }
}
