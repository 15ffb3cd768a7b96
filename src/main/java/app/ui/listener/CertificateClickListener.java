package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.MyCertificateActivity;
import com.alrelio.cloud.ui.activity.MyEvidenceActivity;
import com.alrelio.cloud.ui.activity.ProduceEvidenceOnlineActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateClickListener implements View.OnClickListener {

    public final MyCertificateActivity activity;

    public CertificateClickListener(MyCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyCertificateActivity activity = this.activity;
        int placeholder = MyCertificateActivity.placeholder;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Ids other than the two handled ones fall to default and return without starting
        // anything, so the listener can be attached to other views without effect.
        switch (v.getId()) {
            case R.id.tvNotarialOffice:
                Intrinsics.checkNotNullParameter(activity, "context");
                Intent intent = new Intent(activity, ProduceEvidenceOnlineActivity.class);
                // The online-evidence screen receives KEY_EVIDENCE set to 2, while the offline
                // branch opens MyEvidenceActivity with no extras.
                intent.putExtra("KEY_EVIDENCE", 2);
                activity.startActivity(intent);
                return;
            case R.id.tvNotarialOfficeOffline:
                activity.startActivity(new Intent(activity, MyEvidenceActivity.class));
                return;
            default:
                return;
        }
    }
}
