package app.evidence.outlist

import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R
import com.haibin.calendarview.CalendarView
import e.g.a.a_2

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
    override fun onCalendarSelectOutOfRange(d: a_2) {}

    override fun onSelectOutOfRange(d: a_2, isOutOfMinRange: Boolean) {}

    override fun onCalendarRangeSelect(d: a_2, isEnd: Boolean) {
        // A start pick clears the end label and chainDisposable, so an earlier end can't pair with
        // the new start.
        if (!isEnd) {
            // 开始
            val mTextLeftDate = view.findViewById<TextView>(R.id.mTextLeftDate)
            mTextLeftDate.text = "" + d.c + "/" + d.d
            view.findViewById<TextView>(R.id.mTextRightDate).text = ""
            // requestDisposable holds the start selection and chainDisposable the end.
            fragment.requestDisposable = d
            fragment.chainDisposable = null
            fragment.startTime = "" + d.b + "-" + d.c + "-" + d.d + " 23:59:59"
        } else {
            fragment.chainDisposable = d
            val mTextRightDate = view.findViewById<TextView>(R.id.mTextRightDate)
            mTextRightDate.text = "" + d.c + "/" + d.d
            fragment.endTime = "" + d.b + "-" + d.c + "-" + d.d + " 23:59:59"
            // When the two b values differ, both labels switch from c/d to b/c/d. This needs a
            // start pick first, otherwise the !! throws.
            if (d.b != fragment.requestDisposable?.b) {
                val mTextLeftDate = view.findViewById<TextView>(R.id.mTextLeftDate)
                mTextLeftDate.text = "${fragment.requestDisposable!!.b}/${fragment.requestDisposable!!.c}/${fragment.requestDisposable!!.d}"
                view.findViewById<TextView>(R.id.mTextRightDate).text = "${d.b}/${d.c}/${d.d}"
            }
        }
    }
}
