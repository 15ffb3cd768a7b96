package app.evidence.outlist;

import android.view.View;

/**
 * Passes the id and type captured when the listener was built to handleRecordAction; the clicked
 * view is ignored.
 */
public final class EvidenceTypeClickListener implements View.OnClickListener {
    public final long evidenceId;
    public final String evidenceType;
    public final EvidenceListFragment owner;

    public EvidenceTypeClickListener(EvidenceListFragment evidenceListFragment, long evidenceId, String evidenceType) {
        this.owner = evidenceListFragment;
        this.evidenceId = evidenceId;
        this.evidenceType = evidenceType;
    }

    @Override
    public final void onClick(View it) {
        EvidenceListFragment fragment = this.owner;
        long id = this.evidenceId;
        String type = this.evidenceType;
        EvidenceListFragment.Companion.handleRecordAction(fragment, id, type);
    }
}
