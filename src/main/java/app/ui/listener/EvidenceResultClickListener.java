package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;
import com.alrelio.cloud.ui.activity.HomeActivity;

public final class EvidenceResultClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public final SubmitEvidenceRsp response;

    public EvidenceResultClickListener(HomeActivity activity, SubmitEvidenceRsp response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(View v) {
        // Opens the evidence tab for the submitted evidence; response.data must not be null or
        // this throws.
        activity.showEvidenceTab(0, response.data.evidenceId);
    }
}
