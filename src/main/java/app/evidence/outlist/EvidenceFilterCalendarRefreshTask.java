/*
 * A Runnable that, when executed, finds calendarView in the view it was built with and calls
 * scrollToCurrent, so the calendar shows the current date.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.R;
import com.haibin.calendarview.CalendarView;

public final class EvidenceFilterCalendarRefreshTask implements Runnable {
    public final View view;

    public EvidenceFilterCalendarRefreshTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View content = this.view;
        EvidenceListFragment.Companion companion = EvidenceListFragment.Companion;
        ((CalendarView) content.findViewById(R.id.calendarView)).scrollToCurrent();
    }
}
