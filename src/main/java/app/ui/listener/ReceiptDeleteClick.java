/*
 * Click handler on ReceiptEditActivity with no confirmation step of its own. A tap sends the
 * delete request straight away, running it on an io thread and observing the result on the main
 * thread.
 */
package app.ui.listener;

import android.view.View;

import app.network.ApiClient;
import com.alrelio.cloud.bean.req.ReceiptDeleteReq;
import com.alrelio.cloud.ui.activity.ReceiptEditActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Deletes the receipt being edited. Loading shows before the request, and ReceiptDeleteCallback
 * handles the reply.
 */
public final class ReceiptDeleteClick implements View.OnClickListener {
    public final ReceiptEditActivity activity;

    @Override
    public final void onClick(View v) {
        ReceiptEditActivity activity = this.activity;
        activity.showLoading(true);
        ReceiptDeleteReq req = new ReceiptDeleteReq();
        // The receipt is identified only by the activity's mReceiptId at click time. No other
        // request field is set.
        req.id = activity.mReceiptId;
        ApiClient.ApiClientHolder.INSTANCE.api.receiptDelete(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiptDeleteCallback(activity));
    }

    public ReceiptDeleteClick(ReceiptEditActivity activity) {
        this.activity = activity;
    }
}
