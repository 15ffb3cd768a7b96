/*
 * Opens WebActivity from WxLoginActivity on the fixed privacy page, titled with R.string.privacy.
 * It builds the same Intent as PrivacyPolicyClickListener, with the login screen as the context.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.ui.activity.WxLoginActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class WxLoginPrivacyListener implements View.OnClickListener {
    public final WxLoginActivity activity;

    public WxLoginPrivacyListener(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WxLoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String string = activity.getString(R.string.privacy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy)");
        String url = "http://static.example/privacy";
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", string);
        // No flags are set, so WxLoginActivity stays on the back stack and backing out of the page
        // returns to login.
        activity.startActivity(intent);
    }
}
