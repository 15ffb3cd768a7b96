/*
 * Toggles playback of the am_ijk_videoview player: a playing player is paused and its callback
 * gets onVideoPause, while any other state is started and gets onVideoStart.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.VideoPlayActivity;
import com.alrelio.cloud.ui.view.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoPlayToggleClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public VideoPlayToggleClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view is looked up by id again in each branch, so mediaPlayer is read fresh each
        // time.
        IMediaPlayer player = ((IjkVideoView) activity.findViewById(R.id.am_ijk_videoview)).mediaPlayer;
        // A null player takes the else branch, where the second null check turns the tap into a
        // no-op.
        if (player != null && player.isPlaying()) {
            IjkVideoView videoView = (IjkVideoView) activity.findViewById(R.id.am_ijk_videoview);
            IMediaPlayer mediaPlayer = videoView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                // The callback is told only after the player call, and only when one is set.
                IjkVideoView.VideoViewCallback callback = videoView.callback;
                if (callback != null) {
                    callback.onVideoPause();
                }
            }
        } else {
            IjkVideoView videoView = (IjkVideoView) activity.findViewById(R.id.am_ijk_videoview);
            IMediaPlayer mediaPlayer = videoView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
                IjkVideoView.VideoViewCallback callback = videoView.callback;
                if (callback != null) {
                    callback.onVideoStart();
                }
            }
        }
    }

}
