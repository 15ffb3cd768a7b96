package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EvidenceTypeClickListener implements View.OnClickListener {

    public final EvidenceDetailActivity activity;
    public final String evidenceType;

    public EvidenceTypeClickListener(EvidenceDetailActivity activity, String str) {
        this.activity = activity;
        this.evidenceType = str;
    }

    @Override
    public final void onClick(View view) {
        EvidenceDetailActivity activity = this.activity;
        String str = this.evidenceType;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null evidenceType fails here with NullPointerException before any routing happens.
        Intrinsics.checkNotNullParameter(str, "$evidenceType");
        EvidenceDetailActivity.Companion.routeByEvidenceType(activity, str);
    }
}
