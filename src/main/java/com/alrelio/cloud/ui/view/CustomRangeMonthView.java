package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import e.g.a.a_2;

/**
 * 范围选择月视图
 */

public class CustomRangeMonthView extends RangeMonthView {

    public int circleRadius;
    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void k() {
        // Two fifths of the smaller of r and q, divided first. With 53: 53 / 5 = 10, times 2 = 20,
        // not 21.
        circleRadius = Math.min(r, q) / 5 * 2; //更改圆圈半径
        i.setStyle(Paint.Style.STROKE); //圆圈为线条形式
    }

    @Override
    public void m(Canvas canvas, a_2 calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + r / 2, y + q / 2, circleRadius, i);
    }

    @Override
    public boolean n(Canvas canvas, a_2 calendar, int x, int y, boolean isSelected, boolean isRangeStart, boolean isRangeEnd) {
        int cx = x + r / 2; //圆心X
        int cy = y + q / 2; //圆心Y
        // Bars are 2 * circleRadius tall and centred on cy, matching the circle's diameter. A day
        // that is both start and end gets a full-width bar. Start alone gets the left half plus a
        // circle, end alone the right half plus a circle, and other days only a circle.
        if (isRangeStart) {
            if (isRangeEnd) { //画完整矩形
                canvas.drawRect(x, cy - circleRadius, x + r, cy + circleRadius, j);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, j);
                canvas.drawCircle(cx, cy, circleRadius, j);//画左半边矩形，再在圆心处画圆
            }
        } else { //不是开始日期
            if (isRangeEnd) { //是结束日期，画右半边长方形
                canvas.drawRect(cx, cy - circleRadius, x + r, cy + circleRadius, j);
            }
            canvas.drawCircle(cx, cy, circleRadius, j); //在矩形上添加一个圆圈。
        }
        return false;
    }

    @Override
    public void o(Canvas canvas, a_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + s;
        int cx = x + r / 2; //圆心X
        boolean isCurrentDay = b(calendar);
        boolean isDisable = !c(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d), cx, baselineY, l);
        } else if (hasScheme) {
            // calendar.f takes precedence; the alternate paint needs e_4, current day and disabled
            // all true.
            canvas.drawText(String.valueOf(calendar.d), cx, baselineY,
                    calendar.f ? m : (calendar.e_4 && isCurrentDay && isDisable) ? k : d);

        } else {
            canvas.drawText(String.valueOf(calendar.d), cx, baselineY,
                    calendar.f ? m : calendar.e_4 && isCurrentDay && isDisable ? c : d);
        }
    }
}
