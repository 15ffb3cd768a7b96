package app.ui.listener

import b.z.a_2
import com.yhao.floatwindow.PermissionListener

/**
 * Shows fixed text for both grant and refusal of the float window permission.
 */
class FloatWindowPermissionListener: PermissionListener {
    override fun onSuccess() {
        a_2.showToast("granted")
    }

    override fun onFail() {
        a_2.showToast("granted fail")
    }
}
