/*
 * Sends a click on the add entry of the receipt list to the adapter's receipt interface, which
 * carries out the adding; the clicked view is not used.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.ui.adapter.ReceiptListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptAddClickListener implements View.OnClickListener {

    private final ReceiptListAdapter adapter;

    public ReceiptAddClickListener(ReceiptListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ReceiptListAdapter owner = this.adapter;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.getReceiptInterface().addReceipt();
    }

}
