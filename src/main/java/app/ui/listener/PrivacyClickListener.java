/*
 * Opens the privacy policy in WebActivity from the login screen. It reads the localized privacy
 * title, then starts WebActivity with the fixed policy address under key_url and the title under
 * key_title.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：隐私协议监听
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final LogInActivity activity;

    public PrivacyClickListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogInActivity activity = this.activity;
        int defaultCode = LogInActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The title comes from resources, so it follows the device language, while the address
        // stays fixed.
        String privacy = activity.getString(R.string.privacy);
        Intrinsics.checkNotNullExpressionValue(privacy, "getString(R.string.privacy)");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(privacy, "title");
        Intrinsics.checkNotNullParameter("http://static.example/privacy", "url");
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://static.example/privacy");
        intent.putExtra("key_title", privacy);
        // The login screen is not finished here, so leaving the policy page returns to login.
        activity.startActivity(intent);
    }
}
