/*
 * Reports a click on a fixed receipt row to the receipt interface and passes that receipt's id.
 * The row is captured when the listener is built.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.bean.rsp.ReceiptListData;
import com.alrelio.cloud.ui.adapter.ReceiptListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptItemClickListener implements View.OnClickListener {

    private final ReceiptListAdapter adapter;
    private final int position;

    public ReceiptItemClickListener(
        ReceiptListAdapter adapter,
        int position
    ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ReceiptListAdapter owner = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Row positions run one ahead of the receipts list, so the position must be at least 1;
        // for example, row 1 opens receipts.get(0).
        owner.getReceiptInterface().clickItem(((ReceiptListData) owner.getReceipts().get(position - 1)).getId());
    }

}
