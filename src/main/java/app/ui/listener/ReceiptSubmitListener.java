/*
 * One click handler shared by the invoice-type toggles and the submit button of the receipt edit
 * screen, dispatching on the tapped view's id. The business and personal text and checkbox views
 * switch the invoice type. Submit builds a ReceiptInsertReq from the fields of the selected type.
 * With no mReceiptId the request goes to receiptInsert and ReceiptCommitCallback; otherwise it
 * carries the id and goes to receiptUpdate and ReceiptSubmitCallback. Network work runs on the IO
 * scheduler, and results are delivered on the main thread.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.bean.req.ReceiptInsertReq;
import com.alrelio.cloud.ui.activity.ReceiptEditActivity;
import com.alrelio.cloud.R;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ReceiptSubmitListener implements View.OnClickListener {

    public final ReceiptEditActivity activity;

    public ReceiptSubmitListener(ReceiptEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_business_type:
            case R.id.cb_business_type: {
                activity.selectInvoiceType(true);
            }
            break;
            case R.id.tv_personal_type:
            case R.id.cb_personal_type: {
                activity.selectInvoiceType(false);
            }
            break;
            case R.id.submit_receipt:{
                // A null or empty receipt id means no receipt exists yet, so the insert path runs.
                if (TextUtils.isEmpty(activity.mReceiptId)) {
                    activity.showLoading(true);
                    ReceiptInsertReq req = new ReceiptInsertReq();
                    req.invoiceType = activity.invoiceType;
                    // userId is read at click time from the app-wide user info.
                    req.userId = FzApp.getInstance().getUserInfo().getId();
                    // Type 2 reads the six business fields and type 1 reads name, phone and email;
                    // any other type sends only the type and user id.
                    if (activity.invoiceType == 2) {
                        req.name = ((EditText) activity.findViewById(R.id.et_business_name)).getText().toString();
                        req.tax = ((EditText) activity.findViewById(R.id.et_duty_paragraph)).getText().toString();
                        req.address = ((EditText) activity.findViewById(R.id.et_business_location)).getText().toString();
                        req.phone = ((EditText) activity.findViewById(R.id.et_phone_num)).getText().toString();
                        req.bank = ((EditText) activity.findViewById(R.id.et_bank_open_account)).getText().toString();
                        req.bankNumber = ((EditText) activity.findViewById(R.id.et_bank_account)).getText().toString();
                    } else if (activity.invoiceType == 1) {
                        req.name = ((EditText) activity.findViewById(R.id.et_personal_name)).getText().toString();
                        req.phone = ((EditText) activity.findViewById(R.id.et_personal_phone)).getText().toString();
                        req.email = ((EditText) activity.findViewById(R.id.et_personal_email)).getText().toString();
                    }
                    ApiClient.ApiClientHolder.INSTANCE.api.receiptInsert(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReceiptCommitCallback(activity));
                    // Returning here keeps the insert path from also sending an update.
                    return;
                }
                activity.showLoading(true);
                ReceiptInsertReq req = new ReceiptInsertReq();
                // Setting id is the only difference between the update request and the insert
                // request.
                req.id = activity.mReceiptId;
                req.invoiceType = activity.invoiceType;
                req.userId = FzApp.getInstance().getUserInfo().getId();
                if (activity.invoiceType == 2) {
                    req.name = ((EditText) activity.findViewById(R.id.et_business_name)).getText().toString();
                    req.tax = ((EditText) activity.findViewById(R.id.et_duty_paragraph)).getText().toString();
                    req.address = ((EditText) activity.findViewById(R.id.et_business_location)).getText().toString();
                    req.phone = ((EditText) activity.findViewById(R.id.et_phone_num)).getText().toString();
                    req.bank = ((EditText) activity.findViewById(R.id.et_bank_open_account)).getText().toString();
                    req.bankNumber = ((EditText) activity.findViewById(R.id.et_bank_account)).getText().toString();
                } else if (activity.invoiceType == 1) {
                    req.name = ((EditText) activity.findViewById(R.id.et_personal_name)).getText().toString();
                    req.phone = ((EditText) activity.findViewById(R.id.et_personal_phone)).getText().toString();
                    req.email = ((EditText) activity.findViewById(R.id.et_personal_email)).getText().toString();
                }
                ApiClient.ApiClientHolder.INSTANCE.api.receiptUpdate(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReceiptSubmitCallback(activity));
            }
            // The submit case reaches here without a break, and default only breaks.
            default:
                break;
        }
    }
}
