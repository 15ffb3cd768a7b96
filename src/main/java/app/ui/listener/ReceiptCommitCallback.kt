/*
 * Handles the reply to committing a receipt edit, and hides the loading indicator on every
 * outcome. A successful reply shows a commit-success toast and closes the screen. A refused reply
 * or a request error shows its message and leaves the screen open for another try.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.ui.activity.ReceiptEditActivity
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable

class ReceiptCommitCallback(private val activity: ReceiptEditActivity) :
    ErrorHandlingObserver<CommonStringResult>() {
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
