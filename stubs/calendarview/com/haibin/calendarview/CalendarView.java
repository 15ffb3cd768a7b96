// Stand-in for haibin CalendarView (not served here): shows the current month in the month view named by
// app:month_view (a plain one if none), and selects a date range by two taps within setRange's bounds.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Builds one 42-day grid for the month current at construction and never pages: there is no week
 * or year view, weeks always start on Sunday, and every tap is handled as range selection.
 */
public class CalendarView extends FrameLayout {
    private final BaseView monthView;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private int min = 19000101, max = 20991231;
    private Calendar start, end;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BaseView view;
        try {
            view = (BaseView) Class.forName(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
                    "month_view")).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            view = new RangeMonthView(context) {
                @Override
                protected boolean onDrawSelected(Canvas c, Calendar d, int x, int y, boolean s, boolean p, boolean n) {
                    c.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
                    return false;
                }

                @Override
                protected void onDrawScheme(Canvas c, Calendar d, int x, int y, boolean selected) {
                }

                @Override
                protected void onDrawText(Canvas c, Calendar d, int x, int y, boolean s, boolean selected) {
                    c.drawText(String.valueOf(d.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                            selected ? mSelectTextPaint : d.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                }
            };
        }
        monthView = view;
        view.mParent = this;
        addView(view);
        scrollToCurrent();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = minYear * 10000 + minMonth * 100 + minDay;
        max = maxYear * 10000 + maxMonth * 100 + maxDay;
        monthView.invalidate();
    }

    /** Shows the current month: six weeks from the Sunday on or before its first day. */
    public void scrollToCurrent() {
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(getCurYear(), getCurMonth() - 1, 1);
        g.add(java.util.Calendar.DATE, 1 - g.get(java.util.Calendar.DAY_OF_WEEK));
        int todayKey = getCurYear() * 10000 + getCurMonth() * 100 + getCurDay();
        monthView.mItems.clear();
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1,
                    g.get(java.util.Calendar.DAY_OF_MONTH));
            c.currentMonth = c.getMonth() == getCurMonth();
            c.currentDay = c.key() == todayKey;
            monthView.mItems.add(c);
            g.add(java.util.Calendar.DATE, 1);
        }
        monthView.requestLayout();
        monthView.invalidate();
        if (monthListener != null) monthListener.onMonthChange(getCurYear(), getCurMonth());
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    boolean inRange(Calendar c) {
        return c.key() >= min && c.key() <= max;
    }

    boolean isSelected(Calendar c) {
        int k = c.key();
        return start != null && (k == start.key() || end != null && k >= start.key() && k <= end.key());
    }

    /** A tap starts a range, the next tap on or after its start ends it. */
    void select(Calendar c) {
        if (!inRange(c)) {
            if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            return;
        }
        boolean isEnd = start != null && end == null && c.key() >= start.key();
        if (isEnd) {
            end = c;
        } else {
            start = c;
            end = null;
        }
        monthView.invalidate();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, isEnd);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * Nothing here calls this; the library uses it when a range is shorter or longer than its
         * configured size limits.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
