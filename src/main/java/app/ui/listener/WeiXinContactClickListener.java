/*
 * Opens the contact page in WebActivity from the CreateWeiXinEvidence screen with a localized
 * title, then finishes that screen, in the same way as the home and batch recording contact
 * listeners.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class WeiXinContactClickListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    public WeiXinContactClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String title = activity.getString(R.string.contact_us);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://static.example/contact");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
        activity.finish();
    }

}
