/*
 * Sends the evidence given by SendEvidenceActivity.evidenceId by email or SMS, depending on which
 * box is ticked. It first checks that the ase_path_tv text is not empty. Email wins when both
 * boxes are ticked. With neither ticked, nothing is sent and no loading appears. Each branch shows
 * loading, calls its own API on an io thread and hands the main-thread result to its own callback.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.SendEvidenceActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SendEvidenceSubmitClick implements View.OnClickListener {
    public final SendEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        SendEvidenceActivity activity = this.activity;
        if (TextUtils.isEmpty(((TextView) activity.findViewById(R.id.ase_path_tv)).getText().toString())) {
            // An empty path text only shows a toast, whatever boxes are ticked.
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5730\u5740", new Object[0]);
        } else if (((CheckBox) activity.findViewById(R.id.ase_email_checkbox)).isChecked()) {
            long evidenceId = activity.evidenceId;
            activity.showLoading(true);
            // Email replies are handled by SendEvidenceCallback.
            ApiClient.ApiClientHolder.INSTANCE.api.sendEvidenceMail(evidenceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendEvidenceCallback(activity));
        } else if (((CheckBox) activity.findViewById(R.id.ase_sms_checkbox)).isChecked()) {
            long evidenceId = activity.evidenceId;
            activity.showLoading(true);
            // SMS replies go to SendEvidenceRetryCallback, not to the email branch's callback.
            ApiClient.ApiClientHolder.INSTANCE.api.sendEvidenceSms(evidenceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendEvidenceRetryCallback(activity));
        }
    }

    public SendEvidenceSubmitClick(SendEvidenceActivity activity) {
        this.activity = activity;
    }
}
