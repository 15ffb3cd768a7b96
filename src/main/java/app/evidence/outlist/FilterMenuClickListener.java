/*
 * Routes taps on OutEvidenceListFragment2's filter bar by view id. The type and time branches
 * build the same parent-wide, content-high popups as the evidence list's filter bar. They anchor
 * under foe_filter_item instead of the tapped view and reveal foe_mask. Type options go to
 * DetailTypeOptionClickListener and the calendar range goes to CalendarRangeListener. The pay
 * branch hands the current selection to submitCertificateOrder with OutEvidenceListFragment2.NONE
 * as the type.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.PopupWindow;

import com.haibin.calendarview.CalendarView;
import com.alrelio.cloud.R;

import app.base.common.util.TextBuilder;

/**
 * Filter bar clicks for OutEvidenceListFragment2. The type and time buttons each open a drop-down
 * under foe_filter_item and show foe_mask; the pay button submits the current selection.
 */
public final class FilterMenuClickListener implements View.OnClickListener {
    public final OutEvidenceListFragment2 owner;

    public FilterMenuClickListener(OutEvidenceListFragment2 outEvidenceListFragment2) {
        this.owner = outEvidenceListFragment2;
    }

    @Override
    public final void onClick(View it) {
        OutEvidenceListFragment2 fragment = this.owner;
        // A null view maps to -1 and falls through every branch, so nothing happens.
        int id = it == null ? -1 : it.getId();
        if (id == R.id.foe_all_class_item) {
            View view = View.inflate(fragment.requireContext(), R.layout.view_selected_evidence_type, null);
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            // Anchored under the shared filter row rather than the tapped button, so both
            // drop-downs open at the same place.
            popupWindow.showAsDropDown(fragment.requireView().findViewById(R.id.foe_filter_item));
            // Only hides the mask; the option click does the reload.
            popupWindow.setOnDismissListener(new DetailMaskHideDismissListener(fragment));
            // One listener serves all seven type options; unlike the evidence list's version, it
            // is given only the popup and the fragment.
            DetailTypeOptionClickListener optionListener = new DetailTypeOptionClickListener(popupWindow, fragment);
            view.findViewById(R.id.vse_all_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_phone_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_web_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_web2_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_video_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_photo_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_weixin_tv).setOnClickListener(optionListener);
            fragment.requireView().findViewById(R.id.foe_mask).setVisibility(View.VISIBLE);
        } else if (id == R.id.foe_by_time_item) {
            View view = View.inflate(fragment.requireContext(), R.layout.view_selected_time_v2, null);
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(fragment.requireView().findViewById(R.id.foe_filter_item));
            // Closing this one reloads the list, so the time choice applies on close.
            popupWindow.setOnDismissListener(new DetailPopupDismissListener(fragment));
            CalendarView calendarView = view.findViewById(R.id.calendarView);
            calendarView.setOnCalendarRangeSelectListener(new CalendarRangeListener(view, fragment));
            // Dates run from 1 January 2000 to today as the calendar reports it; no month-change
            // listener is set here, unlike the evidence list's time filter.
            calendarView.setRange(2000, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            // Queued to run after this handler returns, once the popup's views are attached.
            calendarView.post(new EvidenceDetailCalendarRefreshTask(view));
            fragment.requireView().findViewById(R.id.foe_mask).setVisibility(View.VISIBLE);
        } else if (id == R.id.foe_pay_tv) {
            // Uses the fragment's selectedIds as they are at click time.
            fragment.submitCertificateOrder(fragment.getSelectedIds(), OutEvidenceListFragment2.NONE);
        }
    }
}
