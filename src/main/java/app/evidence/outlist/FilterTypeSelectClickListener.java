/*
 * Handles a tap on one option of EvidenceListFragment's type popup. It closes the popup, writes
 * the option's type code into typeEvidence, copies that option's text into the fel_all_class_tv
 * header, then reloads from page 1. One instance can serve every option, because the branch is
 * chosen from the tapped view's id.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.cloud.R;

public final class FilterTypeSelectClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final EvidenceListFragment owner;
    /**
     * The popup's content view. Label text is read from the option views found here, not from the
     * tapped view.
     */
    public final View view;

    public FilterTypeSelectClickListener(PopupWindow popupWindow, EvidenceListFragment owner, View view) {
        this.popupWindow = popupWindow;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        PopupWindow popup = this.popupWindow;
        EvidenceListFragment fragment = this.owner;
        View content = this.view;
        EvidenceListFragment.Companion companion = EvidenceListFragment.Companion;
        // Dismissing comes first, so the popup's dismiss listener runs before the filter and label
        // change.
        popup.dismiss();
        // A null view gives -1 and falls into the last branch, which behaves like the all option.
        int id = it == null ? -1 : it.getId();
        if (id == R.id.vse_all_tv) {
            // An empty code stands for no type filter. The label takes the text of the all option
            // from the popup content.
            fragment.typeEvidence = "";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_all_tv)).getText());
        } else if (id == R.id.vse_phone_tv) {
            fragment.typeEvidence = "SJLP";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_phone_tv)).getText());
        } else if (id == R.id.vse_web_tv) {
            fragment.typeEvidence = "WYLP";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_web_tv)).getText());
        } else if (id == R.id.vse_video_tv) {
            fragment.typeEvidence = "DFSP";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_video_tv)).getText());
        } else if (id == R.id.vse_web2_tv) {
            fragment.typeEvidence = "WYCZ";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_web2_tv)).getText());
        } else if (id == R.id.vse_photo_tv) {
            fragment.typeEvidence = "PZCZ";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_photo_tv)).getText());
        } else if (id == R.id.vse_weixin_tv) {
            fragment.typeEvidence = "GZHCZ";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_weixin_tv)).getText());
        } else {
            // Unknown ids also show the all option's text, so the label and the stored empty code
            // agree.
            fragment.typeEvidence = "";
            View root = fragment.getView();
            ((TextView) (root == null ? null : root.findViewById(com.alrelio.cloud.R.id.fel_all_class_tv))).setText(((TextView) content.findViewById(com.alrelio.cloud.R.id.vse_all_tv)).getText());
        }
        // Paging restarts at 1 and the reload follows, so the request uses the newly stored
        // typeEvidence.
        fragment.pageNumber = 1;
        fragment.loadEvidenceList();
    }
}
