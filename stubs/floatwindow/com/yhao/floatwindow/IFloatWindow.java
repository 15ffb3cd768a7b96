// Stand-in for yhao FloatWindow (not served here): the window handle. The first show() adds the view to the
// WindowManager as an application overlay at the window's position; hide() and show() then only change its
// visibility, and the position updates move it.
package com.yhao.floatwindow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class IFloatWindow {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT);
    View view;
    int x, y;
    private boolean added, showing;

    IFloatWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.gravity = Gravity.TOP | Gravity.START;
    }

    /** screenType 0 is the screen width, 1 the height. */
    static int size(int screenType, float ratio) {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return (int) ((screenType == 0 ? m.widthPixels : m.heightPixels) * ratio);
    }

    public void show() {
        showing = true;
        if (!added) {
            params.x = x;
            params.y = y;
            windowManager.addView(view, params);
            added = true;
        }
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        showing = false;
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    void remove() {
        if (added && view.isAttachedToWindow()) windowManager.removeView(view);
        added = false;
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public View getView() {
        return view;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void updateX(int x) {
        this.x = x;
        move();
    }

    public void updateY(int y) {
        this.y = y;
        move();
    }

    public void updateY(int screenType, float ratio) {
        updateY(size(screenType, ratio));
    }

    private void move() {
        if (!added) return;
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(view, params);
    }
}
