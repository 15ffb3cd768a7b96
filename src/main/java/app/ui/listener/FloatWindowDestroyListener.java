/*
 * A shared stateless click handler that tears down the floating window through
 * FloatWindow.destroy, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.yhao.floatwindow.FloatWindow;

/**
 * 类功能介绍：关闭浮动窗口
 */
public final class FloatWindowDestroyListener implements View.OnClickListener {
    public static final FloatWindowDestroyListener INSTANCE = new FloatWindowDestroyListener();

    @Override
    public final void onClick(View view) {
        TestActivity.Companion companion = TestActivity.Companion;
        FloatWindow.destroy();
    }
}
