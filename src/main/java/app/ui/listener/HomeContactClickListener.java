/*
 * Opens the contact page in WebActivity from the home screen, passing the URL and a localized
 * title as string-keyed extras, then finishes the home screen so it is not left under the web
 * page.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class HomeContactClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeContactClickListener(HomeActivity activity) {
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
