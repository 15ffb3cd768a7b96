/*
 * Hides the soft keyboard when a touch begins on the view it is set on, using one shared stateless
 * instance.
 */
package app.base;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 点击空白处隐藏键盘
 */
public final class HideKeyboardOnTouch implements View.OnTouchListener {
    public static final HideKeyboardOnTouch INSTANCE = new HideKeyboardOnTouch();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(v);
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs after the keyboard is hidden.
        return false;
    }

}
