// Stand-in for haibin CalendarView (not served here): base of the day-grid views; lays out 7 columns, draws
// each cell through the subclass hooks and passes taps to the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints, row height and range come from fixed values and the parent CalendarView rather than from
 * the library's XML attributes, and no intercept listener is consulted.
 */
public abstract class BaseView extends View {
    /**
     * Fixed colours and 14dp text, where the library sets these paints from the CalendarView's
     * attributes.
     */
    protected Paint mCurMonthTextPaint = paint(0xff333333), mOtherMonthTextPaint = paint(0xffcccccc),
            mCurMonthLunarTextPaint = paint(0xff999999), mSelectedLunarTextPaint = paint(0xffffffff),
            mOtherMonthLunarTextPaint = paint(0xffdddddd), mSchemePaint = paint(0xff4a90e2),
            mSelectedPaint = paint(0xff4a90e2), mSchemeTextPaint = paint(0xff333333),
            mSelectTextPaint = paint(0xffffffff), mCurDayTextPaint = paint(0xffe53935),
            mCurDayLunarTextPaint = paint(0xffe53935);
    protected int mItemHeight, mItemWidth;
    protected float mTextBaseLine;
    CalendarView mParent;
    final List<Calendar> mItems = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(14 * getResources().getDisplayMetrics().density);
        return p;
    }

    protected void onPreviewHook() {
    }

    protected final boolean isInRange(Calendar calendar) {
        return mParent == null || mParent.inRange(calendar);
    }

    /**
     * Always false here, while the library passes the day to its calendar intercept listener.
     */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    boolean isSelected(int i) {
        return i >= 0 && i < mItems.size() && mParent != null && mParent.isSelected(mItems.get(i));
    }

    abstract void drawItem(Canvas canvas, int i, Calendar calendar, int x, int y, boolean hasScheme, boolean selected);

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(
                resolveSize(mItems.size() / 7 * rowHeight, heightSpec), MeasureSpec.EXACTLY));
    }

    /** Cell sizes follow the view's size, so taps find their day before the first draw. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int rows = mItems.size() / 7;
        if (rows == 0) return;
        mItemWidth = w / 7;
        mItemHeight = h / rows;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = mItems.size() / 7;
        if (rows == 0) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            drawItem(canvas, i, c, i % 7 * mItemWidth, i / 7 * mItemHeight, c.getScheme() != null, isSelected(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0 && mParent != null) {
            int i = (int) (e.getY() / mItemHeight) * 7 + Math.min(6, (int) (e.getX() / mItemWidth));
            if (i >= 0 && i < mItems.size()) mParent.select(mItems.get(i));
        }
        return true;
    }
}
