package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

import h.j.b.Intrinsics;

/**
 * Opens the privacy page in WebActivity from the About screen.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public PrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        int unsetCode = AboutActivity.UNSET_CODE;
        Intrinsics.e(activity, "this$0");
        // Title comes from R.string.privacy and the URL is fixed.
        String string = activity.getString(R.string.privacy);
        Intrinsics.d(string, "getString(R.string.privacy)");

        String url = "http://static.example/privacy";
        Intrinsics.e(activity, "context");
        Intrinsics.e(string, "title");
        Intrinsics.e(url, "url");
        Intent intent = new Intent(activity, WebActivity.class);
        // WebActivity reads "key_url" and "key_title". WxLoginPrivacyListener and
        // ContactUsClickListener use the same keys.
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", string);
        activity.startActivity(intent);
    }
}
