package app.evidence.outlist

import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar

/**
 * @Title: DateRangeListener
 */
class DateRangeListener(
    private val view: View,
    private val fragment: EvidenceListFragment
) : CalendarView.OnCalendarRangeSelectListener {

    /**
     * Out-of-range selections are ignored, and the labels and times stay unchanged.
     */
    override fun onCalendarSelectOutOfRange(d: Calendar) {}

    override fun onSelectOutOfRange(d: Calendar, isOutOfMinRange: Boolean) {}

    override fun onCalendarRangeSelect(d: Calendar, isEnd: Boolean) {
        // A start pick clears the end label and endDay, so an earlier end can't pair with
        // the new start.
        if (!isEnd) {
            // 开始
            val mTextLeftDate = view.findViewById<TextView>(R.id.mTextLeftDate)
            mTextLeftDate.text = "" + d.month + "/" + d.day
            view.findViewById<TextView>(R.id.mTextRightDate).text = ""
            fragment.startDay = d
            fragment.endDay = null
            fragment.startTime = "" + d.year + "-" + d.month + "-" + d.day + " 00:00:00"
        } else {
            fragment.endDay = d
            val mTextRightDate = view.findViewById<TextView>(R.id.mTextRightDate)
            mTextRightDate.text = "" + d.month + "/" + d.day
            fragment.endTime = "" + d.year + "-" + d.month + "-" + d.day + " 23:59:59"
            // When the two years differ, both labels switch from month/day to year/month/day. This needs a
            // start pick first, otherwise the !! throws.
            if (d.year != fragment.startDay?.year) {
                val mTextLeftDate = view.findViewById<TextView>(R.id.mTextLeftDate)
                mTextLeftDate.text = "${fragment.startDay!!.year}/${fragment.startDay!!.month}/${fragment.startDay!!.day}"
                view.findViewById<TextView>(R.id.mTextRightDate).text = "${d.year}/${d.month}/${d.day}"
            }
        }
    }
}
