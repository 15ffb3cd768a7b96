package app.ui.listener

import android.view.View
import android.widget.LinearLayout
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.BindEmailActivity
import io.reactivex.disposables.Disposable

class BindEmailCodeCallback(private val activity: BindEmailActivity):ErrorHandlingObserver<CommonResult?>() {
    /**
     * An error reveals the inline tip row under the form, and a success response hides it again.
     */
    override fun showError(message: String) {
        activity.showLoading(false)
        AppHelper.showToast(message)
        activity.findViewById<LinearLayout>(R.id.abe_error_tips_item).visibility = View.VISIBLE
    }

    override fun onSuccess(commonResult: CommonResult?) {
        activity.showLoading(false)
        // A null result counts as success and sets isVerifying to true. Only a result that reports
        // failure sets the verify state to false, and it is shown as an error.
        if (commonResult == null || commonResult.isSuccess) {
            activity.setVerifyState(true)
            activity.isVerifying=true
            AppHelper.showToast("发送成功")
            activity.findViewById<LinearLayout>(R.id.abe_error_tips_item).visibility = View.GONE
        } else {
            activity.setVerifyState(false)
            showError(commonResult.message)
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
