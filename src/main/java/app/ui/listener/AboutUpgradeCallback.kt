/*
 * Handles the reply to an app upgrade check from the about screen, and hides loading on every
 * outcome. A successful reply with data opens the update screen, one without data reports that the
 * app is current, and a refused reply shows the server's message.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.rsp.GetAppUpgradeRsp
import com.alrelio.cloud.ui.activity.AboutActivity
import com.alrelio.cloud.ui.activity.UpdateApkActivity
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable

class AboutUpgradeCallback(private val activity: AboutActivity) : ErrorHandlingObserver<GetAppUpgradeRsp?>() {

    override fun showError(message: String) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    override fun onSuccess(rsp: GetAppUpgradeRsp?) {
        activity.showLoading(false)
        // A null reply only hides loading and shows no toast.
        if (rsp != null) {
            if (rsp.success) {
                if (rsp.data != null) {
                    UpdateApkActivity.startUpdate(activity, rsp.data!!, true)
                } else {
                    ToastUtils.showLong(R.string.it_is_latest_version)
                }
            } else {
                AppHelper.showToast(rsp.message)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
