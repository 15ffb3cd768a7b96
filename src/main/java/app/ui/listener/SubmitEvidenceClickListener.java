package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitEvidenceClickListener implements View.OnClickListener {

    public final CreateWeiXinEvidenceActivity activity;
    public final SubmitEvidenceRsp rsp;

    public SubmitEvidenceClickListener(CreateWeiXinEvidenceActivity activity, SubmitEvidenceRsp rsp) {
        this.activity = activity;
        this.rsp = rsp;
    }

    @Override
    public final void onClick(View view) {
        CreateWeiXinEvidenceActivity activity = this.activity;
        SubmitEvidenceRsp rsp = this.rsp;
        int defaultIndex = CreateWeiXinEvidenceActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(rsp, "$rsp");
        // rsp.data must be non-null, or reading evidenceId throws NullPointerException. The check
        // above only covers rsp itself.
        long j = rsp.data.evidenceId;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, HomeActivity.class);
        // HomeActivity receives key_mode 1 and the id as a long under key_evidence_Id. Intent
        // extra keys are case-sensitive, so the reader must use this exact spelling.
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_evidence_Id", j);
        activity.startActivity(intent);
        activity.finish();
    }
}
