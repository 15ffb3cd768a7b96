/*
 * Handles the cancel click on the buy screen by calling BuyActivity.pay(false) on the activity
 * given at construction.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BuyCancelClickListener implements View.OnClickListener {
    public final BuyActivity activity;

    public BuyCancelClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BuyActivity activity = this.activity;
        BuyActivity.Companion companion = BuyActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // pay receives false here; what the flag selects is decided inside BuyActivity.
        activity.pay(false);
    }
}
