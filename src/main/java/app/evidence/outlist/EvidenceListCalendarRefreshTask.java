/*
 * Scrolls the calendarView in the captured popup view to the current date.
 * EvidenceFilterClickListener posts it after limiting the calendar's range, so the scroll waits
 * until the queued task runs.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.R;
import com.haibin.calendarview.CalendarView;

public final class EvidenceListCalendarRefreshTask implements Runnable {
    public final View view;

    public EvidenceListCalendarRefreshTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View content = this.view;
        int i = OutEvidenceListFragment.DEFAULT_TYPE;
        ((CalendarView) content.findViewById(R.id.calendarView)).scrollToCurrent();
    }
}
