package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import java.util.List;

public final class EvidenceIdsClickListener implements View.OnClickListener {

    public final EvidenceDetailActivity activity;

    /**
     * Raw list captured at construction. The same instance is handed to requestOutCertificate with 2 on
     * every click.
     */
    public final List evidenceIds;

    public EvidenceIdsClickListener(EvidenceDetailActivity activity, List evidenceIds) {
        this.activity = activity;
        this.evidenceIds = evidenceIds;
    }

    @Override
    public final void onClick(View v) {
        activity.requestOutCertificate(evidenceIds, 2);
    }
}
