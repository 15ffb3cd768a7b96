/*
 * Handles a tap on one option of OutEvidenceListFragment's type popup. It closes the popup, stores
 * the matching evidence type code, restarts at page 1, updates the header label and reloads. The
 * popup's own dismiss listener only hides the mask, so this is the only place where choosing a
 * type triggers a reload.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.cloud.R;

public final class EvidenceTypeOptionClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final OutEvidenceListFragment fragment;

    public EvidenceTypeOptionClickListener(PopupWindow popupWindow, OutEvidenceListFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PopupWindow popup = this.popupWindow;
        OutEvidenceListFragment owner = this.fragment;
        int i = OutEvidenceListFragment.DEFAULT_TYPE;
        // Dismissing first fires the popup's mask-hiding listener before the new filter is stored.
        popup.dismiss();
        // A null view or an unrecognised id reaches the last branch and clears the code to an
        // empty string, the same as the all option.
        if (it != null && it.getId() == R.id.vse_all_tv) {
            owner.setEvidenceTypeCode("");
        } else if (it != null && it.getId() == R.id.vse_phone_tv) {
            owner.setEvidenceTypeCode("SJLP");
        } else if (it != null && it.getId() == R.id.vse_web_tv) {
            owner.setEvidenceTypeCode("WYLP");
        } else if (it != null && it.getId() == R.id.vse_video_tv) {
            owner.setEvidenceTypeCode("DFSP");
        } else if (it != null && it.getId() == R.id.vse_web2_tv) {
            owner.setEvidenceTypeCode("WYCZ");
        } else if (it != null && it.getId() == R.id.vse_photo_tv) {
            owner.setEvidenceTypeCode("PZCZ");
        } else if (it != null && it.getId() == R.id.vse_weixin_tv) {
            owner.setEvidenceTypeCode("GZHCZ");
        } else {
            owner.setEvidenceTypeCode("");
        }
        owner.pageNumber = 1;
        // The label copies the tapped option's text only when that view is a TextView; otherwise
        // the filter changes while the old label stays.
        if (it instanceof TextView) {
            View view = owner.getView();
            ((TextView) (view == null ? null : view.findViewById(com.alrelio.cloud.R.id.foe_all_class_tv))).setText(((TextView) it).getText());
        }
        // The reload comes after both the code and the page reset, so the request uses the new
        // filter from page 1.
        owner.loadEvidenceList();
    }
}
