/*
 * Dispatches clicks on the evidence detail screen by view id. The two copy buttons copy text from
 * labels to the clipboard and show a toast, and the bottom button picks an action from the
 * evidence status. Network actions show loading, run the call on an IO thread and deliver results
 * to a subscriber on the main thread. Any other id or a null view does nothing.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.R;

import java.util.ArrayList;

import app.network.ApiClient;
import b.z.AppHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 证据详情页面, 复制及底部按钮点击监听
 */
public final class EvidenceDetailActionClick implements View.OnClickListener {
    private final EvidenceDetailActivity activity;

    public EvidenceDetailActionClick(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Checking v for null first keeps getId from being called on null.
        if (v != null && v.getId() == R.id.aed_chain_id_copy_tv) {
            // Skips the first six characters of the label text and copies the rest; a label
            // shorter than six characters makes substring throw.
            String evicentId = ((TextView) activity.findViewById(com.alrelio.cloud.R.id.aed_chain_id_tv)).getText().toString().substring(6);
            AppHelper.copyText(evicentId);
            ToastUtils.showShort(activity.getString(R.string.copyed), new Object[0]);
        } else if (v != null && v.getId() == R.id.aed_hash_code_copy_tv) {
            // Same pattern, but the hash label skips eleven characters.
            String evidenceHash = ((TextView) activity.findViewById(com.alrelio.cloud.R.id.aed_hash_code_tv)).getText().toString().substring(11);
            AppHelper.copyText(evidenceHash);
            ToastUtils.showShort(activity.getString(R.string.copyed), new Object[0]);
        } else if (v != null && v.getId() == R.id.aed_bottom_btn) {
            // Left null when evidenceDetailData or its evidenceInfo is null.
            Integer status = null;
            if (activity.evidenceDetailData != null && activity.evidenceDetailData.evidenceInfo != null) {
                status = activity.evidenceDetailData.evidenceInfo.status;
            }

            // Status picks the action. 4 orders a certificate for this one id, 5 fetches the
            // merchant email, 1 calls upChain, and 0 calls loadPayInfo(1). A null or any other
            // status does nothing.
            if (status == null || status != 4) {
                if (status == null || status != 5) {
                    if (status == null || status != 1) {
                        if (status != null && status == 0) {
                            activity.loadPayInfo(1);
                        }
                    } else {
                        // The id is read once, so upChain and the subscriber get the same value.
                        long evidenceId = activity.evidenceId;
                        activity.showLoading(true);
                        ApiClient.ApiClientHolder.INSTANCE.api
                                .upChain(evidenceId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new EvidenceActionSubscriber(activity, evidenceId));
                    }
                } else {
                    activity.showLoading(true);
                    ApiClient.ApiClientHolder.INSTANCE.api
                            .getUserMerchantEmail()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new EvidenceCheckSubscriber(activity));
                }
            } else {
                // requestOutCertificate takes a list, so the single id is wrapped in a one-element
                // list.
                ArrayList<Long> strings = new ArrayList<>();
                strings.add(activity.evidenceId);
                activity.requestOutCertificate(strings, 1);
            }
        }
    }
}
