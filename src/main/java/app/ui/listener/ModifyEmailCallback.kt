/*
 * Handles the reply to a request from ModifyEmailActivity. It passes the outcome to
 * updateVerifyCodeState and sets the sending flag only on success. The error-tips row is shown on
 * a transport error and hidden after any reply.
 */
package app.ui.listener

import android.view.View
import android.widget.LinearLayout
import app.network.ErrorHandlingObserver
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.ModifyEmailActivity
import io.reactivex.disposables.Disposable
import b.z.AppHelper

class ModifyEmailCallback(private val modifyEmailActivity: ModifyEmailActivity) : ErrorHandlingObserver<Any>() {
    override fun showError(message: String) {
        modifyEmailActivity.showLoading(false)
        AppHelper.showToast(message)
        modifyEmailActivity.findViewById<LinearLayout>(R.id.abe_error_tips_item).visibility = View.VISIBLE
    }

    override fun onSuccess(o: Any?) {
        val result = o as CommonResult?
        modifyEmailActivity.showLoading(false)
        // A null reply counts as success here.
        if (result == null || result.isSuccess) {
            modifyEmailActivity.updateVerifyCodeState(true)
            modifyEmailActivity.sending = true
        } else {
            // On a refusal sending is left as it was, and no server message is shown.
            modifyEmailActivity.updateVerifyCodeState(false)
        }
        // The row is hidden after both branches, so a refusal leaves no visible error text.
        modifyEmailActivity.findViewById<LinearLayout>(R.id.abe_error_tips_item).visibility = View.GONE
    }

    override fun onSubscribe(d: Disposable) {
        modifyEmailActivity.addDisposable(d)
    }
}
