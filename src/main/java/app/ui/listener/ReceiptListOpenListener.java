/*
 * Opens ReceiptListActivity from MyReceiptActivity with no extras. ReceiptItemClickListener, by
 * contrast, adds an "orderId" extra for a single record.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.MyReceiptActivity;
import com.alrelio.cloud.ui.activity.ReceiptListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptListOpenListener implements View.OnClickListener {
    public final MyReceiptActivity activity;

    public ReceiptListOpenListener(MyReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyReceiptActivity activity = this.activity;
        int zero = MyReceiptActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(new Intent(activity, ReceiptListActivity.class));
    }
}
