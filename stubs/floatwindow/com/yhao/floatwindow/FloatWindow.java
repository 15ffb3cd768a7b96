// Stand-in for yhao FloatWindow (not served here): one window at a time, built from the builder's view and
// position and shown through the WindowManager as an overlay; the permission listener hears whether the app may
// draw overlays.
package com.yhao.floatwindow;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

public class FloatWindow {
    private static IFloatWindow window;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static IFloatWindow get() {
        return window;
    }

    public static void destroy() {
        if (window != null) window.remove();
        window = null;
    }

    public static class Builder {
        private final Context context;
        private final IFloatWindow w;
        private PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
            w = new IFloatWindow(this.context);
        }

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

        /**
         * Ignored in this stub, so the window cannot be dragged whatever type is given, unlike
         * yhao FloatWindow, which lets slide and active windows be moved by touch.
         */
        public Builder setMoveType(int moveType) {
            return this;
        }

        /**
         * Ignored here, so the window is not shown or hidden per activity, unlike yhao
         * FloatWindow, which applies this activity filter.
         */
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
            // Any earlier window is quietly replaced here; yhao FloatWindow instead throws when a
            // window with the same tag has already been built.
            destroy();
            window = w;
            if (permissionListener == null) return;
            if (Settings.canDrawOverlays(context)) permissionListener.onSuccess();
            else permissionListener.onFail();
        }
    }
}
