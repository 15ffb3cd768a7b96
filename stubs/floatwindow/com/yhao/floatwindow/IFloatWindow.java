// Stand-in for yhao FloatWindow (not served here): the window handle; it keeps the view, its position and a
// showing flag (no system overlay is added).
package com.yhao.floatwindow;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class IFloatWindow {
    View view;
    int x, y;
    private boolean showing;

    IFloatWindow() {
    }

    /** screenType 0 is the screen width, 1 the height. */
    static int size(int screenType, float ratio) {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return (int) ((screenType == 0 ? m.widthPixels : m.heightPixels) * ratio);
    }

    public void show() {
        showing = true;
    }

    public void hide() {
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
    }

    public void updateY(int y) {
        this.y = y;
    }

    public void updateY(int screenType, float ratio) {
        y = size(screenType, ratio);
    }
}
