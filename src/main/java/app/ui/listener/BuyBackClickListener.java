/*
 * Sends a click on the purchase page's back button into the activity's own back handling, so it
 * takes the same path as the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;

/**
 * @classDesc 类描述：购买套餐页面 返回按钮
 */
public final class BuyBackClickListener implements View.OnClickListener {
    public final BuyActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public BuyBackClickListener(BuyActivity activity) {
        this.activity = activity;
    }
}
