package app.ui.listener;

import android.view.View;

import app.network.ApiClient;
import com.alrelio.cloud.bean.req.ReceiptDeleteReq;
import com.alrelio.cloud.ui.activity.ReceiptEditActivity;

/**
 * Deletes the receipt being edited. Loading shows before the request, and ReceiptDeleteObserver
 * handles the reply.
 */
public final class ReceiptDeleteClick implements View.OnClickListener {
    public final ReceiptEditActivity activity;

    @Override
    public final void onClick(View v) {
        ReceiptEditActivity activity = this.activity;
        activity.showLoading(true);
        ReceiptDeleteReq req = new ReceiptDeleteReq();
        req.id = activity.getReceiptId();
        ApiClient.service.receiptDelete(req).d(f.a.m.a_2.a).b(f.a.g.a.a_2.a()).subscribe(new ReceiptDeleteObserver(activity));
    }

    public ReceiptDeleteClick(ReceiptEditActivity activity) {
        this.activity = activity;
    }
}
