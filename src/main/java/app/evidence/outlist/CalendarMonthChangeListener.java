/*
 * Writes the year and month into the tvDate label each time a CalendarView changes the month it
 * shows. The label is found in the view captured at construction.
 */
package app.evidence.outlist;

import android.view.View;
import android.widget.TextView;

import com.alrelio.cloud.R;
import com.haibin.calendarview.CalendarView;

public final class CalendarMonthChangeListener implements CalendarView.OnMonthChangeListener {
    public final View view;

    public CalendarMonthChangeListener(View view) {
        this.view = view;
    }

    /**
     * The month is written without zero padding, so month 3 appears as "/3" after the year.
     */
    @Override
    public final void onMonthChange(int year, int month) {
        View content = this.view;
        EvidenceListFragment.Companion companion = EvidenceListFragment.Companion;
        ((TextView) content.findViewById(R.id.tvDate)).setText(year + "/" + month);
    }
}
