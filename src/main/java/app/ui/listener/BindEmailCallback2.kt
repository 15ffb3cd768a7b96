/*
 * Handles the reply to a bind-email request made from ModifyEmailActivity. On success it
 * broadcasts the new address over EventBus and closes the screen. On a refusal or error it shows a
 * toast and keeps the screen open.
 */
package app.ui.listener

import app.base.Event
import app.network.ErrorHandlingObserver
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.ModifyEmailActivity
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import b.z.AppHelper

class BindEmailCallback2(
    private val modifyEmailActivity: ModifyEmailActivity,
    private val emailCallback: Ref.ObjectRef<String>
) : ErrorHandlingObserver<Any>() {
    override fun showError(message: String) {
        modifyEmailActivity.showLoading(false)
        AppHelper.showToast(message)
    }

    /**
     * A refused code shows the server's message and keeps the screen open; otherwise both events
     * are posted and the screen closes.
     */
    override fun onSuccess(o: Any?) {
        val result = o as CommonResult?
        modifyEmailActivity.showLoading(false)
        // A null result falls through this check and is treated as success.
        if (result?.isSuccess == false) return AppHelper.showToast(result.message)
        // Event 313 carries the email held in the shared Ref and is posted before event 307, which
        // carries no data.
        EventBus.getDefault().post(Event(313, emailCallback.element))
        AppHelper.showToast("绑定邮箱成功")
        EventBus.getDefault().post(Event(307))
        modifyEmailActivity.finish()
    }

    override fun onSubscribe(d: Disposable) {
        modifyEmailActivity.addDisposable(d)
    }
}
