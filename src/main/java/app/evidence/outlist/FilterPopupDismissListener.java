/*
 * EvidenceFilterClickListener attaches this to OutEvidenceListFragment's time-range popup, so
 * every close of that popup refreshes the list, whether or not a range was picked.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;

import com.alrelio.cloud.R;

/**
 * Closing the popup hides foe_mask and then reloads the list.
 */
public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    public final OutEvidenceListFragment owner;

    public FilterPopupDismissListener(OutEvidenceListFragment outEvidenceListFragment) {
        this.owner = outEvidenceListFragment;
    }

    @Override
    public final void onDismiss() {
        OutEvidenceListFragment fragment = this.owner;
        int i = OutEvidenceListFragment.DEFAULT_TYPE;
        View view = fragment.getView();
        (view == null ? null : view.findViewById(R.id.foe_mask)).setVisibility(View.GONE);
        // pageNumber is not reset here, so the reload uses whatever page number the fragment last
        // set.
        fragment.loadEvidenceList();
    }
}
