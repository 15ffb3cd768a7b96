/*
 * Handles clicks inside rows of MyReceiptActivity's receipt list, acting only on the row's
 * tv_receipt_action text view. The view's current label picks the action. The download label views
 * the record's url through ACTION_VIEW, and the apply-invoice label opens ReceiptListActivity for
 * the record's id.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.bean.PayRecordBean;
import com.alrelio.cloud.ui.activity.MyReceiptActivity;
import com.alrelio.cloud.ui.activity.ReceiptListActivity;
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final MyReceiptActivity activity;

    public ReceiptItemClickListener(MyReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object item, RecyclerView.ViewHolder viewHolder) {
        MyReceiptActivity activity = this.activity;
        // The item is cast without a check, so this listener fits only an adapter whose items are
        // PayRecordBean.
        PayRecordBean payRecordBean = (PayRecordBean) item;
        int zero = MyReceiptActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (view.getId() == R.id.tv_receipt_action) {
            TextView textView = (TextView) view;
            // The label is compared with the string resources, so changing either resource or the
            // text set on the view changes the action. A label matching neither does nothing.
            if (textView.getText().toString().equals(activity.getString(R.string.download_receipt))) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // A null url makes Uri.parse throw before any Intent is started.
                Uri uri = Uri.parse(payRecordBean.url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(data.url)");
                intent.setData(uri);
                activity.startActivity(intent);
            } else if (textView.getText().toString().equals(activity.getString(R.string.open_apply_invoice))) {
                String orderId = payRecordBean.id;
                Intrinsics.checkNotNullExpressionValue(orderId, "data.id");
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                Intent listIntent = new Intent(activity, ReceiptListActivity.class);
                // The id travels as a String under the "orderId" key.
                listIntent.putExtra("orderId", orderId);
                activity.startActivity(listIntent);
            }
        }
    }
}
