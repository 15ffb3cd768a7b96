/*
 * Submits an order through OutEvidenceListFragment.submitOrder for the list of evidence ids
 * captured when the listener was built.
 */
package app.evidence.outlist;

import android.view.View;

import java.util.List;

public final class EvidenceIdsClickListener implements View.OnClickListener {
    public final List<Long> evidenceIds;
    public final OutEvidenceListFragment owner;

    public EvidenceIdsClickListener(OutEvidenceListFragment outEvidenceListFragment, List<Long> evidenceIds) {
        this.owner = outEvidenceListFragment;
        this.evidenceIds = evidenceIds;
    }

    @Override
    public final void onClick(View it) {
        OutEvidenceListFragment fragment = this.owner;
        List<Long> ids = this.evidenceIds;
        int i = OutEvidenceListFragment.DEFAULT_TYPE;
        // The clicked view is ignored, so every click submits the same list instance again.
        fragment.submitOrder(ids);
    }
}
