/*
 * Sends the buy plan click to BuyActivity.submitRecord with 2 and false, leaving the purchase work
 * to the activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：购买存证套餐监听
 */
public final class BuyPlanClickListener implements View.OnClickListener {
    /**
     * The activity is held for the listener's lifetime, and every click acts on this one instance.
     */
    public final BuyActivity activity;

    public BuyPlanClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BuyActivity activity = this.activity;
        BuyActivity.Companion companion = BuyActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.submitRecord(2, false);
    }
}
