// Stand-in for haibin CalendarView (not served here): month grid with single-day selection hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Any day inside the parent's start-to-end range counts as selected, so several days can be
 * highlighted, unlike the library's month view, which highlights one selected day.
 */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    @Override
    void drawItem(Canvas canvas, int i, Calendar calendar, int x, int y, boolean hasScheme, boolean selected) {
        boolean scheme = !selected || onDrawSelected(canvas, calendar, x, y, hasScheme);
        if (hasScheme && scheme) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, selected);
    }
}
