package app.evidence.outlist;

import android.view.View;

/**
 * OK button of OutEvidenceListFragment2's payment notice: resets paging to 1 and reloads, as
 * ClearFilterClickListener does for OutEvidenceListFragment.
 */
public final class ModeSwitchClickListener implements View.OnClickListener {
    public final OutEvidenceListFragment2 owner;

    public ModeSwitchClickListener(OutEvidenceListFragment2 outEvidenceListFragment2) {
        this.owner = outEvidenceListFragment2;
    }

    @Override
    public final void onClick(View it) {
        OutEvidenceListFragment2 fragment = this.owner;
        fragment.pageNumber = 1;
        fragment.loadEvidenceList();
    }
}
