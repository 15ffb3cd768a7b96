/*
 * Scrolls the calendarView inside the captured view to the current date when run. Being a
 * Runnable, it can be queued with View.post and executed later on the main thread.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.R;
import com.haibin.calendarview.CalendarView;

public final class EvidenceDetailCalendarRefreshTask implements Runnable {
    public final View view;

    public EvidenceDetailCalendarRefreshTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View content = this.view;
        int i = OutEvidenceListFragment2.NONE;
        ((CalendarView) content.findViewById(R.id.calendarView)).scrollToCurrent();
    }
}
