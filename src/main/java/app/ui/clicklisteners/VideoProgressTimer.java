/*
 * Countdown timer that, on each tick, copies the IjkVideoView player's current position into the
 * seek bar and into the current-time text, which IjkVideoView.formatTime formats. On finish it
 * only logs the position and duration.
 */
package app.ui.clicklisteners;

import android.os.CountDownTimer;
import android.util.Log;

import com.alrelio.cloud.ui.view.IjkVideoView;

public class VideoProgressTimer extends CountDownTimer {
    public final IjkVideoView videoView;

    public VideoProgressTimer(IjkVideoView videoView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videoView = videoView;
    }

    @Override
    public void onFinish() {
        // Each callback checks for a null player first, so ticks before the player exists, or
        // after it is cleared, do nothing.
        if (videoView.mediaPlayer != null) {
            Log.d("debug", "onFinish, CurrentPosition: " + videoView.mediaPlayer.getCurrentPosition() + ",  Duration(): " + videoView.mediaPlayer.getDuration());
        }
    }

    @Override
    public void onTick(long l) {
        if (videoView.mediaPlayer != null) {
            // The same value feeds the seek bar progress (as int) and the time text (as long), so
            // both show the same position.
            float pos = videoView.mediaPlayer.getCurrentPosition();
            videoView.seekBar.setProgress((int) pos);
            videoView.currTimeView.setText(IjkVideoView.formatTime((long) pos));
        }
    }
}
