/*
 * Runs when a popup owned by OutEvidenceListFragment2 closes. It hides the foe_mask overlay in the
 * fragment's root view so the list underneath is uncovered again.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;

import com.alrelio.cloud.R;

/**
 * For OutEvidenceListFragment2: hides foe_mask without reloading, unlike
 * DetailPopupDismissListener.
 */
public final class DetailMaskHideDismissListener implements PopupWindow.OnDismissListener {
    public final OutEvidenceListFragment2 owner;

    public DetailMaskHideDismissListener(OutEvidenceListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        OutEvidenceListFragment2 fragment = this.owner;
        int i = OutEvidenceListFragment2.NONE;
        // The mask is looked up through getView at dismiss time rather than cached, so it follows
        // the view the fragment holds at that moment.
        View view = fragment.getView();
        (view == null ? null : view.findViewById(R.id.foe_mask)).setVisibility(View.GONE);
    }
}
