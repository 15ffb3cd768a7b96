/*
 * Closes video playback. It posts an Event with code 309 and the activity's video path on the
 * default EventBus, then finishes the activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.VideoPlayActivity;

import app.base.Event;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class VideoPlayCloseListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayCloseListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        VideoPlayActivity activity = this.activity;
        int none = VideoPlayActivity.NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Posting before finish hands the path to subscribers while the activity still exists.
        EventBus.getDefault().post(new Event(309, activity.getVideoPath()));
        activity.finish();
    }
}
