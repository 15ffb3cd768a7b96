/*
 * Handles the server reply to an action on one evidence item. The loader is always hidden first; a
 * successful reply then reloads that item's detail, and any reply shows its message as a toast.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import io.reactivex.disposables.Disposable

class EvidenceActionSubscriber(
    private val activity: EvidenceDetailActivity,
    private val evidenceId: Long
) : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        val rsp = o as CommonResult?
        activity.showLoading(false)
        // A null reply only hides the loader and shows no toast.
        rsp?.apply {
            if (isSuccess) {
                activity.loadEvidenceDetail(evidenceId)
                AppHelper.showToast(message)
            } else AppHelper.showToast(message)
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
