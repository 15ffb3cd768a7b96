/*
 * Opens the contact page in WebActivity from the batch web recording screen, then finishes that
 * screen so Back from the web page does not return to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class BatchRecordingContactClickListener implements View.OnClickListener {
    public final StartBatchWebRecordingActivity activity;

    public BatchRecordingContactClickListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The title is read from string resources at click time, so it follows the current locale.
        String title = activity.getString(R.string.contact_us);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://static.example/contact");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
        activity.finish();
    }

}
