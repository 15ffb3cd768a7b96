package app.evidence.outlist;

import android.view.View;

import java.util.List;

/**
 * "Pay it myself" after the merchant balance fell short: submits the id list captured when this
 * listener was built again, as type 1, the type OutEvidenceListFragment.submitOrder always sends.
 */
public final class EvidenceIdsActionListener implements View.OnClickListener {
    public final List<Long> evidenceIds;
    public final OutEvidenceListFragment2 owner;

    public EvidenceIdsActionListener(OutEvidenceListFragment2 outEvidenceListFragment2, List<Long> evidenceIds) {
        this.owner = outEvidenceListFragment2;
        this.evidenceIds = evidenceIds;
    }

    @Override
    public final void onClick(View it) {
        owner.submitCertificateOrder(evidenceIds, 1);
    }
}
