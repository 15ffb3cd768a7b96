/*
 * Handles the reply to an express number update. The loader is hidden on every reply and on every
 * error; success reloads the evidence detail, and a failure or an error shows a long toast.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import io.reactivex.disposables.Disposable

class UpdateExpressSubscriber(private val activity: EvidenceDetailActivity) : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        val rsp = o as CommonResult?
        activity.showLoading(false)
        rsp?.apply {
            // Success shows no toast, unlike EvidenceActionSubscriber.
            if (isSuccess) activity.loadEvidenceDetail(activity.evidenceId)
            else ToastUtils.showLong(message)
        }
    }

    override fun showError(message: String?) {
        activity.showLoading(false)
        ToastUtils.showLong(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
