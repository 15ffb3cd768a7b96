// Stand-in for daimajia AndroidSwipeLayout (not served here): the last child is the surface; dragging it left
// reveals the other children, up to the widest of them; with click-to-close a tap on an open surface closes it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, which settles the surface with an animation and offers several drag edges,
 * show modes and swipe listeners, this stub only shifts the last child leftwards by translation
 * and snaps it fully open or shut on release.
 */
public class SwipeLayout extends FrameLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private boolean clickToClose, rightSwipeEnabled = true;
    private float downX, downY, base;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    /** Swiping right is never offered here; the flag is only kept. */
    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View s = surface();
        if (s == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            base = s.getTranslationX();
            return clickToClose && base != 0 && downX < getWidth() + base;
        }
        float dx = Math.abs(e.getX() - downX);
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && dx > slop && dx > Math.abs(e.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View s = surface();
        if (s == null) return super.onTouchEvent(e);
        int open = 0;
        for (int i = 0; i < getChildCount() - 1; i++) open = Math.max(open, getChildAt(i).getWidth());
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            s.setTranslationX(Math.max(-open, Math.min(0, base + e.getX() - downX)));
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean tap = Math.abs(e.getX() - downX) <= slop;
            s.setTranslationX(!tap && s.getTranslationX() < -open / 2f ? -open : 0);
        }
        return true;
    }
}
