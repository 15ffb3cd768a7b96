/*
 * Opens the privacy policy in WebActivity from the WxBindActivity screen, passing its address as
 * key_url and the localized privacy title as key_title.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.ui.activity.WxBindActivity;
import com.alrelio.cloud.R;

/**
 * 微信登录绑定页面, 隐私政策点击监听
 */
public final class WxBindPrivacyClick implements View.OnClickListener {
    private final WxBindActivity activity;

    public WxBindPrivacyClick(WxBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Read from resources at click time, so the title follows the current locale.
        String title = activity.getString(R.string.privacy);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://docs.example/privacy");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }
}
