/*
 * Handles the reply to a delete-evidence request by hiding the fragment's loading indicator on
 * every outcome, then showing a success or failure message; the list is not reloaded here.
 */
package app.evidence.outlist

import app.network.ErrorHandlingObserver
import com.alrelio.cloud.bean.CommonResult
import io.reactivex.disposables.Disposable

class DeleteEvidenceCallback(private val fragment: EvidenceListFragment) : ErrorHandlingObserver<Any>() {

    override fun onSuccess(responseBody: Any?) {
        val rsp = responseBody as CommonResult?
        fragment.showLoading(false)
        if (rsp != null) {
            if (rsp.isSuccess()) {
                b.z.AppHelper.showToast("刪除成功")
            } else {
                b.z.AppHelper.showToast(rsp.message)
            }
        }
    }

    override fun showError(errorMessage: String) {
        fragment.showLoading(false)
        b.z.AppHelper.showToast(errorMessage)
    }

    override fun onSubscribe(d: Disposable) {
        // Passes the subscription to the fragment's addDisposable, as the other requests do.
        this.fragment.addDisposable(d)
    }
}
