/*
 * Runs when EvidenceListFragment's time filter popup closes. It hides fel_mask, rewrites the
 * fel_by_time_tv label from the fragment's startDay and endDay, and reloads the list from page 1.
 * When a range is shown, its text comes from the popup's own mTextLeftDate and mTextRightDate
 * views.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.cloud.R;

public final class TimeFilterDismissListener implements PopupWindow.OnDismissListener {
    public final EvidenceListFragment owner;
    /**
     * The time popup's content view, which holds the two date text views used for the label.
     */
    public final View view;

    public TimeFilterDismissListener(EvidenceListFragment evidenceListFragment, View view) {
        this.owner = evidenceListFragment;
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        EvidenceListFragment fragment = this.owner;
        View content = this.view;
        EvidenceListFragment.Companion companion = EvidenceListFragment.Companion;
        View maskRoot = fragment.getView();
        View timeLabel = null;
        (maskRoot == null ? null : maskRoot.findViewById(R.id.fel_mask)).setVisibility(View.GONE);
        // The label reads "全部时间" unless both startDay and endDay are set. Only
        // then is the selected range text shown.
        if (fragment.startDay == null || fragment.endDay == null) {
            View root = fragment.getView();
            if (root != null) {
                timeLabel = root.findViewById(R.id.fel_by_time_tv);
            }
            ((TextView) timeLabel).setText("全部时间");
        } else {
            View root = fragment.getView();
            if (root != null) {
                timeLabel = root.findViewById(R.id.fel_by_time_tv);
            }
            // The label joins the two date texts with " - ". Left text A and right text B give "A
            // - B".
            TextView timeText = (TextView) timeLabel;
            StringBuilder sb = new StringBuilder();
            sb.append((Object) ((TextView) content.findViewById(R.id.mTextLeftDate)).getText());
            sb.append(" - ");
            sb.append((Object) ((TextView) content.findViewById(R.id.mTextRightDate)).getText());
            timeText.setText(sb.toString());
        }
        // Reloads from page 1 in both branches, after the label is set.
        fragment.pageNumber = 1;
        fragment.loadEvidenceList();
    }
}
