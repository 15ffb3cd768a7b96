/*
 * Opens the contact page in the in-app web view from the purchase page, passing a fixed URL under
 * "key_url" and the localized title under "key_title", then closes the purchase page.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.alrelio.cloud.R;

/**
 * @classDesc 类描述：购买套餐页面 点击联系我们
 */
public final class ContactUsClickListener3 implements View.OnClickListener {
    public final BuyActivity activity;

    @Override
    public final void onClick(View v) {
        BuyActivity activity = this.activity;
        String title = activity.getString(R.string.contact_us);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("key_url", "http://static.service.example/contact");
        intent.putExtra("key_title", title);
        activity.startActivity(intent);
        // Finishing after the start removes the purchase page from the back stack, so back from
        // the contact page does not return to it.
        activity.finish();
    }

    public ContactUsClickListener3(BuyActivity activity) {
        this.activity = activity;
    }
}
