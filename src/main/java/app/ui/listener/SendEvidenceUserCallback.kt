/*
 * On success, refreshes the user info held by the app instance and then restores the send
 * selection on the evidence screen. A refused reply or a request error only shows a toast, and no
 * loading state is changed.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.ui.activity.SendEvidenceActivity
import io.reactivex.disposables.Disposable

class SendEvidenceUserCallback(private val activity: SendEvidenceActivity) :
    ErrorHandlingObserver<UserInfoRsp?>() {
    override fun showError(message: String) {
        AppHelper.showToast(message)
    }

    override fun onSuccess(rsp: UserInfoRsp?) {
        // The reply must be non-null; otherwise !! throws.
        if (rsp!!.isSuccess) {
            FzApp.getInstance().userInfo = rsp.data
            activity.restoreSendSelection()
        } else {
            AppHelper.showToast(rsp.message)
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
