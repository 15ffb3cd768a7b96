/*
 * Handles a tap on one option of OutEvidenceListFragment2's evidence type popup. It closes the
 * popup, stores the type code for the tapped option, restarts paging and reloads the list. One
 * instance can serve every option, because the branch is picked from the tapped view's id.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.cloud.R;

public final class DetailTypeOptionClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final OutEvidenceListFragment2 fragment;

    public DetailTypeOptionClickListener(PopupWindow popupWindow, OutEvidenceListFragment2 fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PopupWindow popup = this.popupWindow;
        OutEvidenceListFragment2 owner = this.fragment;
        int i = OutEvidenceListFragment2.NONE;
        popup.dismiss();
        // A null view or an unknown id reaches the last branch and sets an empty code, which is
        // the same result as the all option.
        if (it != null && it.getId() == R.id.vse_all_tv) {
            owner.setTypeEvidence("");
        } else if (it != null && it.getId() == R.id.vse_phone_tv) {
            owner.setTypeEvidence("SJLP");
        } else if (it != null && it.getId() == R.id.vse_web_tv) {
            owner.setTypeEvidence("WYLP");
        } else if (it != null && it.getId() == R.id.vse_video_tv) {
            owner.setTypeEvidence("DFSP");
        } else if (it != null && it.getId() == R.id.vse_web2_tv) {
            owner.setTypeEvidence("WYCZ");
        } else if (it != null && it.getId() == R.id.vse_photo_tv) {
            owner.setTypeEvidence("PZCZ");
        } else if (it != null && it.getId() == R.id.vse_weixin_tv) {
            owner.setTypeEvidence("GZHCZ");
        } else {
            owner.setTypeEvidence("");
        }
        owner.pageNumber = 1;
        // The header label copies the tapped option's own text, so it changes only when that view
        // is a TextView.
        if (it instanceof TextView) {
            View view = owner.getView();
            ((TextView) (view == null ? null : view.findViewById(com.alrelio.cloud.R.id.foe_all_class_tv))).setText(((TextView) it).getText());
        }
        // The reload runs last so that it sees both the new type code and page 1.
        owner.loadEvidenceList();
    }
}
