/*
 * Ends WxLoginActivity on tap through finish, returning to the screen beneath. Its body matches
 * WxLoginBackListener but is a separate class, so editing one leaves the other unchanged.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.WxLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WxLoginCloseListener implements View.OnClickListener {
    public final WxLoginActivity activity;

    public WxLoginCloseListener(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WxLoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
