/*
 * Handles clicks inside pay record list rows. The adapter passes the clicked view, the row's data
 * and its holder. Only the receipt action text view is handled, and its current label decides the
 * action: the download label opens the bean's url in any app that can view it, and the apply label
 * opens ReceiptListActivity for the bean's id.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.bean.PayRecordBean;
import com.alrelio.cloud.ui.activity.PayRecordActivity;
import com.alrelio.cloud.ui.activity.ReceiptListActivity;
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter;
import com.alrelio.cloud.R;

public final class ReceiptItemClickListener2 implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    public final PayRecordActivity activity;

    public ReceiptItemClickListener2(PayRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder holder) {
        // The cast throws ClassCastException if the adapter passes any other data type.
        PayRecordBean bean = (PayRecordBean) data;
        if (view.getId() == R.id.tv_receipt_action) {
            TextView actionView = (TextView) view;
            // Labels are compared with the localized strings, so text matching neither of them
            // does nothing.
            if (actionView.getText().toString().equals(activity.getString(R.string.download_receipt))) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(bean.url);
                intent.setData(uri);
                activity.startActivity(intent);
            } else if (actionView.getText().toString().equals(activity.getString(R.string.open_apply_invoice))) {
                String id = bean.id;
                Intent intent = new Intent(activity, ReceiptListActivity.class);
                intent.putExtra("orderId", id);
                activity.startActivity(intent);
            }
        }
    }
}
