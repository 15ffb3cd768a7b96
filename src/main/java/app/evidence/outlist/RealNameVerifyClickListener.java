package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;

/**
 * Sends a user who is not yet verified to face verification for this evidence. The caller tag is
 * the one EvidenceListFragment.onMessageEvent matches (the Companion's canonical name plus the
 * fragment's mode), so the list submits the evidence on-chain once verification succeeds.
 */
public final class RealNameVerifyClickListener implements View.OnClickListener {
    public final EvidenceListFragment owner;
    public final long evidenceId;

    public RealNameVerifyClickListener(EvidenceListFragment evidenceListFragment, long evidenceId) {
        this.owner = evidenceListFragment;
        this.evidenceId = evidenceId;
    }

    @Override
    public final void onClick(View it) {
        EvidenceListFragment fragment = this.owner;
        RealNameVerificationActivity.start(fragment.requireContext(), evidenceId,
                EvidenceListFragment.Companion.class.getCanonicalName() + fragment.getMode());
    }
}
