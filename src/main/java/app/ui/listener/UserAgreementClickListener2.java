package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.ui.activity.WxBindActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgreementClickListener2 implements View.OnClickListener {

    public final WxBindActivity activity;

    public UserAgreementClickListener2(WxBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final WxBindActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The title comes from string resources, so it follows the device language.
        String title = activity.getString(R.string.user_agreement);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.user_agreement)");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter("http://static.example/useragreement", "url");
        Intent intent = new Intent(activity, WebActivity.class);
        // Both extras are plain strings. A receiver asking for any other key through
        // getStringExtra gets null instead of these values.
        intent.putExtra("key_url", "http://static.example/useragreement");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
    }
}
