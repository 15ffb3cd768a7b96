/*
 * Switches from the login screen to WxLoginActivity and finishes the login screen, so going back
 * from the WeChat login does not reopen it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.activity.WxLoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：微信登录
 */
public final class WxLoginClickListener2 implements View.OnClickListener {
    public final LogInActivity activity;

    public WxLoginClickListener2(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogInActivity activity = this.activity;
        int defaultCode = LogInActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        // The intent carries no extras, so WxLoginActivity starts with nothing passed from this
        // screen.
        Intent intent = new Intent(activity, WxLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
