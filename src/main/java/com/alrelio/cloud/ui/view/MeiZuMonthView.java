/*
 * Draws each day cell of a month calendar for the calendarview library's MonthView: the day number
 * with lunar text beneath, a filled grey square for the selected day, and a small coloured circle
 * with a white label for days that carry a scheme. The constructor sizes the paints and computes
 * the circle's radius, padding and text offset once, in pixels. The draw callbacks then place
 * everything relative to the cell's top-left corner (x, y) and the inherited cell width and
 * height.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class MeiZuMonthView extends MonthView {

    public Paint textPaint = new Paint();
    public Paint circlePaint = new Paint();
    public float radius;
    public float textOffset;
    public int padding;

    public MeiZuMonthView(Context context) {
        super(context);
        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setFakeBoldText(true);
        radius = dpToPx(getContext(), 7);
        padding = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        // Offset from the cell-relative top to the label's baseline: radius, minus descent, plus
        // half the line height, plus 1 dp, using circlePaint's font metrics.
        textOffset = radius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 7 dp at density 3 is 21 px; at
        // density 2.75 it is 19.25, and 19.75 truncates to 19.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendarDate, int x, int y) {
        // The circle takes the date's scheme colour. It sits inset by padding from the top and
        // from x + mItemWidth, and the label is drawn over it in white.
        circlePaint.setColor(calendarDate.getSchemeColor());
        canvas.drawCircle(x + mItemWidth - padding - (radius / 2f), y + padding + radius, radius, circlePaint);
        canvas.drawText(calendarDate.getScheme(), x + mItemWidth - padding - radius, y + padding + textOffset, textPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendarDate, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // ARGB colour: alpha 0x80 makes the light grey half transparent.
        mSelectedPaint.setColor(0x80cfcfcf);

        canvas.drawRect(x + padding, y + padding, x + mItemWidth - padding, y + mItemHeight - padding, mSelectedPaint);
        // Returning true lets MonthView go on to draw the scheme over the selection.
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendarDate, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number is lifted a sixth of a cell height and the lunar text dropped a tenth,
        // both from the inherited text baseline.
        int cy = y - mItemHeight / 6;
        // Paint choice runs selected first, then scheme, then plain; among plain days today wins
        // over current month, and days outside the month get their own paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDate.getDay()), cx, cy + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendarDate.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendarDate.getDay()), cx, cy + mTextBaseLine, calendarDate.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendarDate.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendarDate.getDay()), cx, cy + mTextBaseLine, calendarDate.isCurrentDay() ? mCurDayTextPaint : calendarDate.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendarDate.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, calendarDate.isCurrentDay() ? mCurDayLunarTextPaint : calendarDate.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
