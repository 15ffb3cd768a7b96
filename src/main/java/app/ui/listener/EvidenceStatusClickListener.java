/*
 * Reapplies notarization for the evidence shown on the detail screen, reading evidenceId from the
 * activity at click time.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

public final class EvidenceStatusClickListener implements View.OnClickListener {

    public final EvidenceDetailActivity activity;

    public EvidenceStatusClickListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always applies again with status 2.
        activity.applyNotarization(activity.evidenceId, 2);
    }
}
