/*
 * Ends WxLoginActivity on tap through finish, which bypasses onBackPressed. Its body matches
 * WxLoginCloseListener, so the two controls behave the same.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.WxLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WxLoginBackListener implements View.OnClickListener {
    public final WxLoginActivity activity;

    public WxLoginBackListener(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WxLoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
