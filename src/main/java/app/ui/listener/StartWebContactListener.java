/*
 * Opens the contact page in WebActivity with a fixed URL under key_url and the localized contact
 * title under key_title. It then finishes the recording screen, so going back from the web page
 * does not return to that screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class StartWebContactListener implements View.OnClickListener {

    public final StartWebRecordingActivity activity;

    public StartWebContactListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String contactUs = activity.getString(R.string.contact_us);
        String url = "http://static.example/contact";
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", contactUs);
        activity.startActivity(intent);
        activity.finish();
    }
}
