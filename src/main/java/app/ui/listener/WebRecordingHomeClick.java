/*
 * After a web recording evidence is submitted, opens HomeActivity in mode 1 with the evidence id
 * from the submit response, then finishes the recording screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

public final class WebRecordingHomeClick implements View.OnClickListener {
    public final StartWebRecordingActivity activity;
    public final SubmitEvidenceRsp rsp;

    @Override
    public final void onClick(View v) {
        StartWebRecordingActivity activity = this.activity;
        SubmitEvidenceRsp rsp = this.rsp;
        // rsp.data must be non-null, because a response without data throws NullPointerException
        // here before any navigation.
        long evidenceId = rsp.data.evidenceId;
        Intent intent = new Intent(activity, HomeActivity.class);
        // Mode 1 is paired with a real evidence id. The exit handler sends mode 2 with 0 instead.
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_evidence_Id", evidenceId);
        activity.startActivity(intent);
        activity.finish();
    }

    public WebRecordingHomeClick(StartWebRecordingActivity activity, SubmitEvidenceRsp rsp) {
        this.activity = activity;
        this.rsp = rsp;
    }
}
