/*
 * Opens the user agreement in WebActivity from the about screen, passing the page address as
 * key_url and a localized title as key_title.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

/**
 * 关于页面, 用户协议点击监听
 */
public final class AboutUserAgreementClick implements View.OnClickListener {

    private final AboutActivity activity;

    public AboutUserAgreementClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The title comes from string resources at click time, so it follows the current device
        // language.
        String title = activity.getString(R.string.user_agreement);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://docs.example/useragreement");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }
}
