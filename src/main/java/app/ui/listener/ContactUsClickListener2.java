/*
 * Opens the contact page in WebActivity, titled with the contact_us string, when clicked from the
 * evidence detail screen.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class ContactUsClickListener2 implements View.OnClickListener {

    public final EvidenceDetailActivity activity;

    public ContactUsClickListener2(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.getString(R.string.contact_us);
        WebActivity.start(activity, title, "http://support.example/contact");
        // The detail screen is finished, so back from the web page does not return to it.
        activity.finish();
    }
}
