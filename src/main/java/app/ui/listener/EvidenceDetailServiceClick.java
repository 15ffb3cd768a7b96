/*
 * Click handler on the evidence detail screen that opens the contact web page through WebActivity
 * and then finishes the detail screen. It behaves the same as EvidenceDetailContactClick.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

/**
 * Passes the contact_us title and the contact page address to WebActivity.start.
 */
public final class EvidenceDetailServiceClick implements View.OnClickListener {
    public final EvidenceDetailActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        String title = activity.getString(R.string.contact_us);
        WebActivity.start(activity, title, "http://info.example/contact");
        // Runs after start, so the detail screen leaves the back stack once the web page is
        // launched.
        activity.finish();
    }

    public EvidenceDetailServiceClick(EvidenceDetailActivity activity) {
        this.activity = activity;
    }
}
