/*
 * On every click, calls setTabSelected(false) on the owning EvidenceTabFragment, whichever view
 * was tapped. ViewStateTrueClickListener does the same with true.
 */
package app.evidence.outlist;

import android.view.View;

public final class ViewStateFalseClickListener implements View.OnClickListener {
    public final EvidenceTabFragment owner;

    public ViewStateFalseClickListener(EvidenceTabFragment evidenceTabFragment) {
        this.owner = evidenceTabFragment;
    }

    @Override
    public final void onClick(View view) {
        EvidenceTabFragment fragment = this.owner;
        int i = EvidenceTabFragment.EFFECT;
        fragment.setTabSelected(false);
    }
}
