/*
 * Dismiss callback for EvidenceListFragment popups. It uncovers the list by setting fel_mask to
 * GONE in the fragment's current root view.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;

import com.alrelio.cloud.R;

/**
 * Hides fel_mask when the popup closes; nothing is reloaded here.
 */
public final class EvidenceFilterMaskDismissListener implements PopupWindow.OnDismissListener {
    public final EvidenceListFragment owner;

    public EvidenceFilterMaskDismissListener(EvidenceListFragment evidenceListFragment) {
        this.owner = evidenceListFragment;
    }

    @Override
    public final void onDismiss() {
        EvidenceListFragment fragment = this.owner;
        EvidenceListFragment.Companion companion = EvidenceListFragment.Companion;
        // The root is read at dismiss time, not at construction, so the listener follows whatever
        // view the fragment holds when the popup closes.
        View view = fragment.getView();
        (view == null ? null : view.findViewById(R.id.fel_mask)).setVisibility(View.GONE);
    }
}
