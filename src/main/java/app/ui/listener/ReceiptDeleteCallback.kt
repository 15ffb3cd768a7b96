/*
 * Handles the reply to deleting a receipt, and hides loading on every outcome. Success shows a
 * deleted toast and closes the edit screen. A refused reply or a request error shows its message
 * and keeps the screen open.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.ui.activity.ReceiptEditActivity
import io.reactivex.disposables.Disposable

class ReceiptDeleteCallback(private val activity: ReceiptEditActivity) : ErrorHandlingObserver<CommonStringResult>() {
    override fun showError(message: String) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    override fun onSuccess(response: CommonStringResult) {
        activity.showLoading(false)
        if (response.isSuccess) {
            AppHelper.showToast("删除成功")
            activity.finish()
        } else {
            AppHelper.showToast(response.message)
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
