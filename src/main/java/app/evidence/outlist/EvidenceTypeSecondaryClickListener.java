/*
 * Requests payment information for one evidence record through
 * EvidenceListFragment.Companion.requestPayInfo. It passes the id and type captured at
 * construction plus the constant 2, and the tapped view plays no part.
 */
package app.evidence.outlist;

import android.view.View;

public final class EvidenceTypeSecondaryClickListener implements View.OnClickListener {
    /**
     * Each row gets its own instance, so every listener carries that record's id and type.
     */
    public final long evidenceId;
    public final String evidenceType;
    public final EvidenceListFragment owner;

    public EvidenceTypeSecondaryClickListener(EvidenceListFragment evidenceListFragment, long evidenceId, String evidenceType) {
        this.owner = evidenceListFragment;
        this.evidenceId = evidenceId;
        this.evidenceType = evidenceType;
    }

    @Override
    public final void onClick(View it) {
        EvidenceListFragment fragment = this.owner;
        long id = this.evidenceId;
        String type = this.evidenceType;
        EvidenceListFragment.Companion.requestPayInfo(fragment, id, type, 2);
    }
}
