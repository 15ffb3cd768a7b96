// Stand-in for yhao FloatWindow (not served here): overlay-permission callbacks.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
