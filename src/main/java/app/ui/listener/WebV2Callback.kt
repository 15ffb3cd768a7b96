/*
 * Handles the reply to a request from WebV2Activity and closes the activity with a success or
 * failure result. A null reply is the one case that hides the loading indicator but leaves the
 * screen open.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.WebV2Activity
import io.reactivex.disposables.Disposable
import b.z.AppHelper

class WebV2Callback(private val webActivity: WebV2Activity) : ErrorHandlingObserver<Any>() {
    /**
     * Transport errors close the screen with a failure result after showing the message.
     */
    override fun showError(message: String?) {
        webActivity.showLoading(false)
        AppHelper.showToast(message)
        WebV2Activity.finishWithResult(webActivity, false)
    }

    override fun onSuccess(o: Any?) {
        val result = o as CommonResult?
        webActivity.showLoading(false)
        // With a null result neither branch runs, so the caller gets no result until the user
        // leaves.
        if (result != null) {
            if (result.isSuccess) {
                WebV2Activity.finishWithResult(webActivity, true)
            } else {
                AppHelper.showToast(result.message)
                WebV2Activity.finishWithResult(webActivity, false)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        webActivity.addDisposable(d)
    }
}
