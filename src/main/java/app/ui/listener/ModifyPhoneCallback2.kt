/*
 * Handles the reply to a request from ModifyPhoneActivity, the same way as the email callback.
 * Transport errors show a toast and also put the message in the error-tips row. Any reply hides
 * that row and then passes the outcome to updateVerifyCodeState.
 */
package app.ui.listener

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.network.ErrorHandlingObserver
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.ModifyPhoneActivity
import io.reactivex.disposables.Disposable
import b.z.AppHelper

class ModifyPhoneCallback2(private val modifyPhoneActivity: ModifyPhoneActivity) : ErrorHandlingObserver<Any>() {
    override fun showError(message: String) {
        modifyPhoneActivity.showLoading(false)
        AppHelper.showToast(message)
        modifyPhoneActivity.findViewById<LinearLayout>(R.id.amp_error_tips_item).visibility = View.VISIBLE
        // The same message is also written into the inline row, so it stays visible after the
        // toast fades.
        modifyPhoneActivity.findViewById<TextView>(R.id.amp_error_text).text = message
    }

    override fun onSuccess(o: Any?) {
        val result = o as CommonResult?
        modifyPhoneActivity.showLoading(false)
        modifyPhoneActivity.findViewById<LinearLayout>(R.id.amp_error_tips_item).visibility = View.GONE
        // A null reply counts as success, and only success sets sending.
        if (result == null || result.isSuccess) {
            modifyPhoneActivity.updateVerifyCodeState(true)
            modifyPhoneActivity.sending = true
        } else {
            // A refusal only updates the verify-code state; the server message is not shown.
            modifyPhoneActivity.updateVerifyCodeState(false)
        }
    }

    override fun onSubscribe(d: Disposable) {
        modifyPhoneActivity.addDisposable(d)
    }
}
