/*
 * Plays the video named by an event's message on click from the home screen, starting
 * VideoPlayActivity with the url as extra_data and a caller tag as key_caller.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.VideoPlayActivity;

import app.base.Event;

public final class VideoPlayClickListener implements View.OnClickListener {

    public final Event event;

    public final HomeActivity activity;

    public VideoPlayClickListener(HomeActivity activity, Event event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void onClick(View v) {
        // getSimpleName of the nested Companion class returns "Companion", so key_caller is always
        // that string, not the activity's name.
        String simpleName = HomeActivity.Companion.class.getSimpleName();
        String url = event.message;
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        // event.message is passed on unchecked, so a null url becomes a null extra.
        intent.putExtra("extra_data", url);
        intent.putExtra("key_caller", simpleName);
        activity.startActivity(intent);
    }
}
