package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import calendar.shared.model.CalendarDate;

public class MeiZuMonthView extends MonthView {

    public Paint textPaint = new Paint();
    public Paint circlePaint = new Paint();
    public float radius;
    public float textOffset;
    public int padding;

    public MeiZuMonthView(Context context) {
        super(context);
        // dpToPx rounds to the nearest pixel. For example, 7 dp at density 1.5 gives 10.5 + 0.5 =
        // 11 px.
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
        // The metrics come from circlePaint, whose text size is never set, not from textPaint. The
        // extra 1 dp nudges the label down.
        textOffset = radius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void l(Canvas canvas, CalendarDate calendarDate, int x, int y) {
        // The circle takes the date's scheme colour. It sits inset by padding from the top and
        // from x + r, and the label is drawn over it in white.
        circlePaint.setColor(calendarDate.schemeColor);
        canvas.drawCircle(x + r - padding - (radius / 2f), y + padding + radius, radius, circlePaint);
        canvas.drawText(calendarDate.scheme, x + r - padding - radius, y + padding + textOffset, textPaint);
    }

    @Override
    public boolean m(Canvas canvas, CalendarDate calendarDate, int x, int y, boolean hasScheme) {
        j.setStyle(Paint.Style.FILL);
        // 0x80 alpha makes the inset fill half transparent, so text drawn later stays readable.
        j.setColor(0x80cfcfcf);

        canvas.drawRect(x + padding, y + padding, x + r - padding, y + q - padding, j);
        return true;
    }

    @Override
    public void n(Canvas canvas, CalendarDate calendarDate, int x, int y, boolean hasScheme, boolean isSelected) {
        // Paint choice goes in this order: selection, then scheme, then the current day, then
        // whether the date falls in the current month.
        int cx = x + r / 2;
        int cy = y - q / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDate.day), cx, cy + s, l);
            canvas.drawText(calendarDate.lunar, cx, y + q / 10 + s, f);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendarDate.day), cx, cy + s, calendarDate.currentMonth ? k : d);
            canvas.drawText(calendarDate.lunar, cx, y + q / 10 + s, e);
        } else {
            canvas.drawText(String.valueOf(calendarDate.day), cx, cy + s, calendarDate.currentDay ? m : calendarDate.currentMonth ? c : d);
            canvas.drawText(calendarDate.lunar, cx, y + q / 10 + s, calendarDate.currentDay ? n : calendarDate.currentMonth ? e : g);
        }
    }
}
