/*
 * Sends a tap on the video screen's back control through the activity's onBackPressed, so it
 * follows the same path as the system Back key.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.VideoPlayActivity;

public final class VideoPlayBackClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public VideoPlayBackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
