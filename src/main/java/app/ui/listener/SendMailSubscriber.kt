/*
 * Finishes the evidence mail request chained by EvidenceCheckSubscriber. It hides the loader, then
 * shows a fixed confirmation toast on success or the server message on failure.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import io.reactivex.disposables.Disposable

class SendMailSubscriber(private val activity: EvidenceDetailActivity) : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        val rsp = o as CommonResult?
        activity.showLoading(false)
        // A null reply only hides the loader.
        rsp?.apply {
            if (isSuccess) AppHelper.showToast("已发送") else AppHelper.showToast(message)
        }
    }

    override fun showError(message: String?) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
