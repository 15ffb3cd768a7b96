package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.cloud.R;

/**
 * Applies a state option for EvidenceListFragment. The option's tag is the status code (-1 for
 * all), its text becomes the fel_by_state_item label, then the list reloads from page 1.
 */
public final class FilterStateSelectClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final EvidenceListFragment owner;

    public FilterStateSelectClickListener(PopupWindow popupWindow, EvidenceListFragment owner) {
        this.popupWindow = popupWindow;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        EvidenceListFragment fragment = this.owner;
        popupWindow.dismiss();
        fragment.status = Integer.parseInt(String.valueOf(it.getTag()));
        ((TextView) fragment.requireView().findViewById(R.id.fel_by_state_item)).setText(((TextView) it).getText());
        fragment.pageNumber = 1;
        fragment.loadEvidenceList();
    }
}
