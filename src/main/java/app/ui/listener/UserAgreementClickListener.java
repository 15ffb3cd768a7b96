/*
 * Opens the user agreement in WebActivity from the login screen, passing the URL and a localized
 * title as extras. The login screen is not finished, so Back from the agreement returns to the
 * form.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final LogInActivity activity;

    public UserAgreementClickListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.getString(R.string.user_agreement);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://static.example/useragreement");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }

}
