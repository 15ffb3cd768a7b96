/*
 * Reports the result of the floating-window permission request by showing a short fixed toast for
 * a grant and for a failure.
 */
package app.ui.listener

import b.z.AppHelper
import com.yhao.floatwindow.PermissionListener

class FloatWindowPermissionListener: PermissionListener {
    override fun onSuccess() {
        AppHelper.showToast("granted")
    }

    override fun onFail() {
        AppHelper.showToast("granted fail")
    }
}
