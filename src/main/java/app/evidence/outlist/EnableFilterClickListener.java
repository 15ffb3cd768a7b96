/*
 * On click, switches the owning EvidenceTabFragment to tab index 1 and refreshes which tab content
 * is visible.
 */
package app.evidence.outlist;

import android.view.View;

public final class EnableFilterClickListener implements View.OnClickListener {
    public final EvidenceTabFragment owner;

    public EnableFilterClickListener(EvidenceTabFragment evidenceTabFragment) {
        this.owner = evidenceTabFragment;
    }

    @Override
    public final void onClick(View view) {
        EvidenceTabFragment fragment = this.owner;
        int i = EvidenceTabFragment.EFFECT;
        // currentTab is set before updateTabVisibility so that the call reads the new index.
        fragment.currentTab = 1;
        fragment.updateTabVisibility(true);
    }
}
