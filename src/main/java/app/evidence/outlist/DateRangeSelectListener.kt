package app.evidence.outlist

import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * Labels are filled on the first and second tap; start and end times are stored on the fragment as
 * "year-month-day 00:00:00" and "year-month-day 23:59:59" strings.
 */
class DateRangeSelectListener(private val rootView: View, private val rangeHolder : OutEvidenceListFragment) :CalendarView.OnCalendarRangeSelectListener{
    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMaxRange: Boolean) {

    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

    }

    /**
     * Month and day are not zero-padded, so month 3, day 5 gives "...-3-5 00:00:00". A null
     * calendar throws at the !! below.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        // A first tap starts a new range, so the right label is cleared until the end is picked.
        if(!isEnd){
            rootView.findViewById<TextView>(R.id.mTextLeftDate).text = "${calendar!!.month}月${calendar.day}日"
            rootView.findViewById<TextView>(R.id.mTextRightDate).text = ""
            rangeHolder.startTime = "${calendar.year}-${calendar.month}-${calendar.day} 00:00:00"
        }else{
            rootView.findViewById<TextView>(R.id.mTextRightDate).text = "${calendar!!.month}月${calendar.day}日"
            rangeHolder.endTime = "${calendar.year}-${calendar.month}-${calendar.day} 23:59:59"
        }
    }
}
