/*
 * Retry handler that reloads evidence detail using the activity's evidenceId as read at click
 * time, not a value captured when the listener was built.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

public final class EvidenceDetailRetryListener implements View.OnClickListener {

    public final EvidenceDetailActivity activity;

    public EvidenceDetailRetryListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadEvidenceDetail(activity.evidenceId);
    }
}
