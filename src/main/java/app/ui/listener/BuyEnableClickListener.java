/*
 * Starts payment on the buy screen when tapped, always passing true to BuyActivity.pay; what the
 * flag selects is decided inside pay.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;

public final class BuyEnableClickListener implements View.OnClickListener {
    public final BuyActivity activity;

    public BuyEnableClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pay(true);
    }
}
