/*
 * Routes taps on EvidenceListFragment's filter bar by view id. Each branch inflates a layout and
 * wraps it in a focusable popup from TextBuilder that is as wide as its parent and as tall as its
 * content. The popup is anchored under the tapped item, and fel_mask is then revealed. The type
 * and state branches give their option listener the popup itself, so a choice can close it. The
 * time branch wires a calendar whose range choice goes to DateRangeListener and whose close goes
 * to TimeFilterDismissListener.
 */
package app.evidence.outlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.haibin.calendarview.CalendarView;
import com.alrelio.cloud.R;

import app.base.common.util.TextBuilder;

/**
 * Filter bar clicks for EvidenceListFragment. The type, time and state items each open a drop-down
 * under the tapped item and show fel_mask. A type or state option reloads at once; the time range
 * applies when its drop-down closes.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final EvidenceListFragment owner;

    public FilterClickListener(EvidenceListFragment evidenceListFragment) {
        this.owner = evidenceListFragment;
    }

    @Override
    public final void onClick(View it) {
        EvidenceListFragment fragment = this.owner;
        // A null view maps to -1, which matches none of the ids below, so the click does nothing.
        int id = it == null ? -1 : it.getId();
        if (id == R.id.fel_all_class_item) {
            View view = View.inflate(fragment.requireContext(), R.layout.view_selected_evidence_type, null);
            // A width of -1 and a height of -2 give a parent-wide, content-high drop-down;
            // focusable true lets it take input focus while open.
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(it);
            popupWindow.setOnDismissListener(new FilterTypeMaskDismissListener(fragment));
            // One listener instance serves all seven type options; it receives the popup, the
            // fragment and the inflated view together.
            FilterTypeSelectClickListener optionListener = new FilterTypeSelectClickListener(popupWindow, fragment, view);
            view.findViewById(R.id.vse_all_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_phone_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_web_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_web2_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_video_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_photo_tv).setOnClickListener(optionListener);
            view.findViewById(R.id.vse_weixin_tv).setOnClickListener(optionListener);
            // The mask is shown on every open, after the popup is already up.
            fragment.requireView().findViewById(R.id.fel_mask).setVisibility(View.VISIBLE);
        } else if (id == R.id.fel_by_time_item) {
            View view = View.inflate(fragment.requireContext(), R.layout.view_selected_time_v2, null);
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(it);
            popupWindow.setOnDismissListener(new TimeFilterDismissListener(fragment, view));
            CalendarView calendarView = view.findViewById(R.id.calendarView);
            calendarView.setOnCalendarRangeSelectListener(new DateRangeListener(view, fragment));
            calendarView.setOnMonthChangeListener(new CalendarMonthChangeListener(view));
            // Selectable dates run from 1 January 2000 up to the calendar's current year, month
            // and day, so later dates fall outside the range.
            calendarView.setRange(2000, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            // Queued on the calendar's message queue, so it runs after this click handler returns
            // and the popup's views are attached.
            calendarView.post(new EvidenceFilterCalendarRefreshTask(view));
            fragment.requireView().findViewById(R.id.fel_mask).setVisibility(View.VISIBLE);
        } else if (id == R.id.fel_by_state_item) {
            ViewGroup view = (ViewGroup) View.inflate(fragment.requireContext(), R.layout.view_selected_state, null);
            PopupWindow popupWindow = TextBuilder.createPopupWindow(view, -1, -2, true, false);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(it);
            popupWindow.setOnDismissListener(new FilterTypeMaskDismissListener(fragment));
            FilterStateSelectClickListener optionListener = new FilterStateSelectClickListener(popupWindow, fragment);
            // Every direct child of the state layout gets the same listener. Each child must
            // therefore be a TextView whose tag parses as an int, because
            // FilterStateSelectClickListener casts the tapped view and parses its tag.
            for (int i = 0; i < view.getChildCount(); i++) {
                view.getChildAt(i).setOnClickListener(optionListener);
            }
            fragment.requireView().findViewById(R.id.fel_mask).setVisibility(View.VISIBLE);
        }
    }
}
