/*
 * Handles the reply to a repeated evidence send, and hides loading on every outcome. Success shows
 * a sent toast, and a refused reply or request error shows its message; the screen is not closed.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.SendEvidenceActivity
import io.reactivex.disposables.Disposable

class SendEvidenceRetryCallback(private val activity: SendEvidenceActivity) :
    ErrorHandlingObserver<CommonResult?>() {
    override fun showError(errorMsg: String?) {
        activity.showLoading(false)
        AppHelper.showToast(errorMsg)
    }

    override fun onSuccess(commonResult: CommonResult?) {
        activity.showLoading(false)
        // A null reply only hides loading and shows nothing.
        if (commonResult != null) {
            if (commonResult.isSuccess) {
                AppHelper.showToast("已发送")
            } else {
                AppHelper.showToast(commonResult.message)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
