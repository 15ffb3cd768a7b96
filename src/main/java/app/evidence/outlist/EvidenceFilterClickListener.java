/*
 * Routes taps in OutEvidenceListFragment's filter bar by view id. The type item opens a type popup
 * and the time item opens a date-range calendar popup; each drops down under foe_filter_item and
 * shows foe_mask until it closes. The pay button instead submits the selected ids. The two popups
 * differ on close: the type popup only hides the mask and leaves the reload to its option
 * listener, while the time popup reloads the list on every close.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;

import com.haibin.calendarview.CalendarView;
import com.alrelio.cloud.R;

import app.base.common.util.TextBuilder;

public final class EvidenceFilterClickListener implements View.OnClickListener {
    public final OutEvidenceListFragment owner;

    public EvidenceFilterClickListener(OutEvidenceListFragment outEvidenceListFragment) {
        this.owner = outEvidenceListFragment;
    }

    @Override
    public final void onClick(View it) {
        OutEvidenceListFragment fragment = this.owner;
        int i = OutEvidenceListFragment.DEFAULT_TYPE;
        // A null view maps to -1, which matches no branch, so the click does nothing.
        int id = it == null ? -1 : it.getId();
        if (id == R.id.foe_all_class_item) {
            View view = View.inflate(fragment.requireContext(), R.layout.view_selected_evidence_type, null);
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            PopupWindow typePopup = popupWindow;
            View anchorRoot = fragment.getView();
            popupWindow.showAsDropDown(anchorRoot == null ? null : anchorRoot.findViewById(com.alrelio.cloud.R.id.foe_filter_item));
            // This dismiss listener only hides the mask, so closing the type popup without
            // choosing an option does not reload the list.
            MaskHidePopupDismissListener maskHidePopupDismissListener = new MaskHidePopupDismissListener(fragment);
            // One option listener is shared by all seven option views and tells them apart by view
            // id. It also dismisses the popup it is given.
            EvidenceTypeOptionClickListener evidenceTypeOptionClickListener = new EvidenceTypeOptionClickListener(typePopup, fragment);
            popupWindow.setOnDismissListener(maskHidePopupDismissListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_all_tv).setOnClickListener(evidenceTypeOptionClickListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_phone_tv).setOnClickListener(evidenceTypeOptionClickListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_web_tv).setOnClickListener(evidenceTypeOptionClickListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_web2_tv).setOnClickListener(evidenceTypeOptionClickListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_video_tv).setOnClickListener(evidenceTypeOptionClickListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_photo_tv).setOnClickListener(evidenceTypeOptionClickListener);
            view.findViewById(com.alrelio.cloud.R.id.vse_weixin_tv).setOnClickListener(evidenceTypeOptionClickListener);
            // The mask is shown after the popup so it dims the list for as long as the popup is
            // open; the dismiss listener hides it again.
            View maskRoot = fragment.getView();
            (maskRoot != null ? maskRoot.findViewById(com.alrelio.cloud.R.id.foe_mask) : null).setVisibility(View.VISIBLE);
        } else if (id == R.id.foe_by_time_item) {
            View view = View.inflate(fragment.requireContext(), R.layout.view_selected_time_v2, null);
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            View anchorRoot = fragment.getView();
            popupWindow.showAsDropDown(anchorRoot == null ? null : anchorRoot.findViewById(com.alrelio.cloud.R.id.foe_filter_item));
            // Every close of the time popup reloads the list. The calendar is then given a
            // range-select listener and limited from the fixed start year up to today. Its scroll
            // to today is posted and so runs after this click handler returns.
            popupWindow.setOnDismissListener(new FilterPopupDismissListener(fragment));
            ((CalendarView) view.findViewById(com.alrelio.cloud.R.id.calendarView)).setOnCalendarRangeSelectListener(new DateRangeSelectListener(view, fragment));
            ((CalendarView) view.findViewById(com.alrelio.cloud.R.id.calendarView)).setRange(2000, 1, 1, ((CalendarView) view.findViewById(com.alrelio.cloud.R.id.calendarView)).getCurYear(), ((CalendarView) view.findViewById(com.alrelio.cloud.R.id.calendarView)).getCurMonth(), ((CalendarView) view.findViewById(com.alrelio.cloud.R.id.calendarView)).getCurDay());
            ((CalendarView) view.findViewById(com.alrelio.cloud.R.id.calendarView)).post(new EvidenceListCalendarRefreshTask(view));
            View maskRoot = fragment.getView();
            (maskRoot != null ? maskRoot.findViewById(com.alrelio.cloud.R.id.foe_mask) : null).setVisibility(View.VISIBLE);
        } else if (id == R.id.foe_pay_tv) {
            // Pay passes the fragment's current selectedIds to submitOrder without opening any
            // popup or mask.
            fragment.submitOrder(fragment.selectedIds);
        }
    }
}
