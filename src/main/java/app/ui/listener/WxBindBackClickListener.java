/*
 * Makes a click behave like the system back press on the bind screen by calling its onBackPressed.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.WxBindActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 *点击“返回”的处理回调
 *
 */
public final class WxBindBackClickListener implements View.OnClickListener {

    /**
     * Screen whose back handling runs on each click.
     */
    private final WxBindActivity activity;

    public WxBindBackClickListener(WxBindActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View view) {
        WxBindActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.onBackPressed();
    }
}
