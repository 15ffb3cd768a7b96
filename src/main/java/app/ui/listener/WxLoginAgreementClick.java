/*
 * Opens the user agreement in WebActivity from the WxLoginActivity screen, with the same address
 * and extras as AboutUserAgreementClick.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.ui.activity.WxLoginActivity;
import com.alrelio.cloud.R;

/**
 * 微信登录页面, 协议条款点击监听
 */
public final class WxLoginAgreementClick implements View.OnClickListener {
    private final WxLoginActivity activity;

    public WxLoginAgreementClick(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both extras must be set before startActivity, because the intent is handed over at that
        // call.
        String title = activity.getString(R.string.user_agreement);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://docs.example/useragreement");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }
}
