/*
 * Records the start and end of a calendar range selection. Each end is shown as month and day in
 * the two date labels, and stored on the host fragment as an unpadded year-month-day string.
 */
package app.evidence.outlist

import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar

class CalendarRangeListener(val view: View, val host: OutEvidenceListFragment2) :
    CalendarView.OnCalendarRangeSelectListener {

    /**
     * 日期范围选中
     *
     * @param date       选中的日期
     * @param isEnd      是否为结束日期
     */
    override fun onCalendarRangeSelect(date: Calendar, isEnd: Boolean) {
        // The first tap of a range arrives with isEnd false. It clears the right label and sets
        // only startTime, so endTime keeps whatever the previous range left there.
        if (!isEnd) {
            //第一次点击的日期
            val textView = view.findViewById(R.id.mTextLeftDate) as TextView
            // Month and day are joined with nothing between them, so month 3 and day 12 display as
            // "312".
            textView.setText(date.month.toString() + "" + date.day + "")
            view.findViewById<TextView>(R.id.mTextRightDate).setText("")

            // loadEvidenceList sends this value only once endTime is also non-empty.
            host.startTime = date.year.toString() + "-" + date.month + "-" + date.day + ""
        } else {
            //结束日期
            val textView = view.findViewById(R.id.mTextRightDate) as TextView
            textView.setText(date.month.toString() + "" + date.day + "")
            host.endTime = date.year.toString() + "-" + date.month + "-" + date.day + ""
        }

    }

    override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {

    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar) {
        //超过可选择的最大范围
    }
}
