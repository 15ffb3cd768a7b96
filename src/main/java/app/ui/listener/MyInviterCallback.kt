/*
 * Handles the reply to adding an inviter code. Success shows a toast and reloads the current
 * inviter on the activity, and a refused reply shows the server's message.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.MyInviterActivity
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable

class MyInviterCallback(private val activity: MyInviterActivity) : ErrorHandlingObserver<CommonResult?>() {
    /**
     * No loading indicator is touched here, on error or on success.
     */
    override fun showError(message: String) {
        AppHelper.showToast(message)
    }

    override fun onSuccess(commonResult: CommonResult?) {
        // A null reply is ignored without any toast.
        if (commonResult != null) {
            if (commonResult.isSuccess) { //添加邀请码录入
                ToastUtils.showShort(activity.getString(R.string.add_success))
                activity.loadCurrentInviter()
            } else {
                AppHelper.showToast(commonResult.message)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
