/*
 * On click, sends the owning list fragment back to its first page and reloads the evidence list.
 * No filter value is touched here.
 */
package app.evidence.outlist;

import android.view.View;

public final class ClearFilterClickListener implements View.OnClickListener {
    public final OutEvidenceListFragment owner;

    public ClearFilterClickListener(OutEvidenceListFragment outEvidenceListFragment) {
        this.owner = outEvidenceListFragment;
    }

    @Override
    public final void onClick(View it) {
        OutEvidenceListFragment fragment = this.owner;
        // The page is reset before the reload so that the request starts from the top of the list.
        fragment.pageNumber = 1;
        fragment.loadEvidenceList();
    }
}
