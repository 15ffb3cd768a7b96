/*
 * Opens MyReceiptActivity from the pay record screen on click, with no extras; the pay record
 * screen stays in the back stack because it is not finished.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.MyReceiptActivity;
import com.alrelio.cloud.ui.activity.PayRecordActivity;

public final class MyReceiptClickListener implements View.OnClickListener {

    public final PayRecordActivity activity;

    public MyReceiptClickListener(PayRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MyReceiptActivity.class));
    }
}
