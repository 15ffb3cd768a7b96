package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.ui.adapter.ReceiptListAdapter;

import h.j.b.Intrinsics;

/**
 * Sends the add button's click to the adapter's receipt interface.
 */
public final class ReceiptAddClickListener implements View.OnClickListener {

    private final ReceiptListAdapter adapter;

    public ReceiptAddClickListener(ReceiptListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ReceiptListAdapter owner = this.adapter;
        Intrinsics.e(owner, "this$0");

        owner.getReceiptInterface().addReceipt();
    }

}
