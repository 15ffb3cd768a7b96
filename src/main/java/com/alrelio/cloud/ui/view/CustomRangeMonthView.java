/*
 * Month view for the calendar library's range selection: onPreviewHook sizes a circle radius from
 * the cell size, and the draw callbacks use it to outline days that carry a scheme, paint selected
 * days with circle and half-cell bar shapes, and pick a text paint per day from selection, scheme
 * and month state.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;

import com.haibin.calendarview.Calendar;

/**
 * 范围选择月视图
 */

public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Set in onPreviewHook and read by both shape callbacks; it holds 0 before that hook runs.
     */
    public int circleRadius;
    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Two fifths of the smaller of mItemWidth and mItemHeight, divided first. With 53: 53 / 5 = 10, times 2 = 20,
        // not 21.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2; //更改圆圈半径
        mSchemePaint.setStyle(Paint.Style.STROKE); //圆圈为线条形式
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Outlines a circle centred in the cell, using the stroke style that onPreviewHook gave
        // mSchemePaint.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isRangeStart, boolean isRangeEnd) {
        // Shapes are centred on the cell: with x = 0 and mItemWidth = 100, cx = 50; a range start
        // alone gets a bar from 0 to 50 plus the circle, a range end alone a bar from 50 to 100
        // plus the circle, a day that is both a full-width bar with no circle, and any other
        // selected day only the circle.
        int cx = x + mItemWidth / 2; //圆心X
        int cy = y + mItemHeight / 2; //圆心Y
        if (isRangeStart) {
            if (isRangeEnd) { //画完整矩形
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);//画左半边矩形，再在圆心处画圆
            }
        } else { //不是开始日期
            if (isRangeEnd) { //是结束日期，画右半边长方形
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint); //在矩形上添加一个圆圈。
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2; //圆心X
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
