package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.WxLoginActivity;

import h.j.b.Intrinsics;

/**
 * Closes the login screen by finishing the activity.
 */
public final class WxLoginCloseListener implements View.OnClickListener {
    public final WxLoginActivity activity;

    public WxLoginCloseListener(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WxLoginActivity activity = this.activity;
        int requestCodeUnused = WxLoginActivity.REQUEST_CODE_UNUSED;
        Intrinsics.e(activity, "this$0");
        // WxLoginBackListener does exactly the same, so keep the two in step.
        activity.finish();
    }
}
