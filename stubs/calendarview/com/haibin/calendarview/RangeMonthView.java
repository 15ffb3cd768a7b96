// Stand-in for haibin CalendarView (not served here): month grid with range-selection hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    /**
     * isSelectedPre and isSelectedNext come from the neighbouring grid cells, so they are false
     * before the first cell and after the last, even when those days are in range; the library
     * looks at the adjacent dates themselves.
     */
    @Override
    void drawItem(Canvas canvas, int i, Calendar calendar, int x, int y, boolean hasScheme, boolean selected) {
        boolean scheme = !selected
                || onDrawSelected(canvas, calendar, x, y, hasScheme, isSelected(i - 1), isSelected(i + 1));
        if (hasScheme && scheme) onDrawScheme(canvas, calendar, x, y, selected);
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }
}
