/*
 * Week-row counterpart of the range month view, with the same radius rule, scheme outline,
 * selection shapes and text paint choice, but every vertical coordinate is taken from the single
 * row's height instead of a passed y.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeWeekView;

import com.haibin.calendarview.Calendar;

/**
 * 范围选择周视图
 */

public class CustomRangeWeekView extends RangeWeekView {
    /**
     * Computed in onPreviewHook from the cell size and shared by the scheme and selection drawing;
     * it holds 0 before that hook runs.
     */
    public int circleRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Two fifths of the smaller of mItemWidth and mItemHeight, divided first. With 47: 47 / 5 = 9, times 2 = 18,
        // not 18.8.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2; //更改圆圈半径
        mSchemePaint.setStyle(Paint.Style.STROKE); //圆圈为线条形式
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // No y is passed here, so vertical positions come from mItemHeight and mTextBaseLine alone.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, circleRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isRangeStart, boolean isRangeEnd) {
        int cx = x + mItemWidth / 2; //圆心X
        // cy is half the row height: with mItemHeight = 80 and a radius of 18, every bar spans y
        // 22 to 58 and the circle sits at y 40.
        int cy = mItemHeight / 2; //圆心Y
        // Start alone: a bar over the left half plus the circle; start and end together: a
        // full-cell bar with no circle; end alone: a bar over the right half plus the circle; any
        // other selected day: only the circle.
        if (isRangeStart) {
            if (isRangeEnd) { //画完整矩形
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, this.circleRadius, mSelectedPaint);//画左半边矩形，再在圆心处画圆
            }
        } else { //不是开始日期
            if (isRangeEnd) { //是结束日期，画右半边长方形
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, this.circleRadius, mSelectedPaint); //在矩形上添加一个圆圈。
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Text uses mTextBaseLine directly as its y, the baseline within the single row.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2; //圆心X
        // isCurrentDay holds the isInRange result and isDisable the negated onCalendarIntercept
        // result; both feed only the paint choice below.
        boolean isCurrentDay = isInRange(calendar);
        boolean isDisable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // calendar.isCurrentDay() takes precedence; the alternate paint needs isCurrentMonth(), current day and disabled
            // all true.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() && isCurrentDay && isDisable) ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isCurrentDay && isDisable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
