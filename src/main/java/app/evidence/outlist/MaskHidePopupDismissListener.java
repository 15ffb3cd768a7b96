package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;

import com.alrelio.cloud.R;

/**
 * Used for the type popup. It only hides foe_mask, because the option click does
 * the reload.
 */
public final class MaskHidePopupDismissListener implements PopupWindow.OnDismissListener {
    public final OutEvidenceListFragment owner;

    public MaskHidePopupDismissListener(OutEvidenceListFragment outEvidenceListFragment) {
        this.owner = outEvidenceListFragment;
    }

    @Override
    public final void onDismiss() {
        OutEvidenceListFragment fragment = this.owner;
        int i = OutEvidenceListFragment.DEFAULT_TYPE;
        View view = fragment.getView();
        (view == null ? null : view.findViewById(R.id.foe_mask)).setVisibility(View.GONE);
    }
}
