package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.a_2
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.SendEvidenceActivity
import io.reactivex.disposables.Disposable

class SendEvidenceCallback(private val activity: SendEvidenceActivity) :
    ErrorHandlingObserver<CommonResult?>() {
    override fun showError(errorMsg: String?) {
        activity.showLoading(false)
        a_2.showToast(errorMsg)
    }

    /**
     * A null result only clears loading. Success shows a sent toast; otherwise the server message
     * is shown. This matches the retry callback.
     */
    override fun onSuccess(commonResult: CommonResult?) {
        activity.showLoading(false)
        if (commonResult != null) {
            if (commonResult.isSuccess) {
                a_2.showToast("已发送")
            } else {
                a_2.showToast(commonResult.message)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
