// Stand-in for yhao FloatWindow (not served here): one window at a time, built from the builder's view and
// position; the permission listener is told onSuccess, as no overlay permission is needed.
package com.yhao.floatwindow;

import android.content.Context;
import android.view.View;

public class FloatWindow {
    private static IFloatWindow window;

    public static Builder with(Context context) {
        return new Builder();
    }

    public static IFloatWindow get() {
        return window;
    }

    public static void destroy() {
        window = null;
    }

    public static class Builder {
        private final IFloatWindow w = new IFloatWindow();
        private PermissionListener permissionListener;

        public Builder setView(View view) {
            w.view = view;
            return this;
        }

        public Builder setX(int screenType, float ratio) {
            w.x = IFloatWindow.size(screenType, ratio);
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            w.y = IFloatWindow.size(screenType, ratio);
            return this;
        }

        public Builder setMoveType(int moveType) {
            return this;
        }

        public Builder setFilter(boolean show, Class<?>... activities) {
            return this;
        }

        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        public void build() {
            window = w;
            if (permissionListener != null) permissionListener.onSuccess();
        }
    }
}
