/*
 * Handles the reply to submitting a receipt, and hides loading whatever the result. A successful
 * reply shows the commit-success toast and finishes the edit screen. A refused reply or a request
 * error only shows its message, so the user can retry.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.ui.activity.ReceiptEditActivity
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable

class ReceiptSubmitCallback(private val activity: ReceiptEditActivity) : ErrorHandlingObserver<CommonStringResult>() {
    override fun showError(message: String) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    override fun onSuccess(response: CommonStringResult) {
        activity.showLoading(false)
        if (response.isSuccess) {
            AppHelper.showToast(activity.getString(R.string.commit_succ))
            activity.finish()
        } else {
            AppHelper.showToast(response.message)
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
