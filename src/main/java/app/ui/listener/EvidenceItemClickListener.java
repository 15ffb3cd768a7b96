/*
 * Loads the detail of one evidence item into the evidence detail screen when tapped.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

public final class EvidenceItemClickListener implements View.OnClickListener {

    public final EvidenceDetailActivity activity;
    /**
     * Captured at construction rather than read from the activity at click time, so each listener
     * keeps its own id.
     */
    public final long evidenceId;

    public EvidenceItemClickListener(EvidenceDetailActivity activity, long evidenceId) {
        this.activity = activity;
        this.evidenceId = evidenceId;
    }

    @Override
    public void onClick(View v) {
        activity.loadEvidenceDetail(evidenceId);
    }

}
