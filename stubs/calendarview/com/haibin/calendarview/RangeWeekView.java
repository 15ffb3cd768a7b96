// Stand-in for haibin CalendarView (not served here): one-week row with range-selection hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /**
     * The y offset is dropped, so if this view is given more than seven items, every row draws
     * over the first; the library's week view holds a single week.
     */
    @Override
    void drawItem(Canvas canvas, int i, Calendar calendar, int x, int y, boolean hasScheme, boolean selected) {
        boolean scheme = !selected
                || onDrawSelected(canvas, calendar, x, hasScheme, isSelected(i - 1), isSelected(i + 1));
        if (hasScheme && scheme) onDrawScheme(canvas, calendar, x, selected);
        onDrawText(canvas, calendar, x, hasScheme, selected);
    }
}
