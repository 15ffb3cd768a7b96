/*
 * On every click, calls setTabSelected(true) on the owning EvidenceTabFragment, ignoring the
 * tapped view. ViewStateFalseClickListener passes false instead.
 */
package app.evidence.outlist;

import android.view.View;

public final class ViewStateTrueClickListener implements View.OnClickListener {
    public final EvidenceTabFragment owner;

    public ViewStateTrueClickListener(EvidenceTabFragment evidenceTabFragment) {
        this.owner = evidenceTabFragment;
    }

    @Override
    public final void onClick(View view) {
        EvidenceTabFragment fragment = this.owner;
        int i = EvidenceTabFragment.EFFECT;
        fragment.setTabSelected(true);
    }
}
