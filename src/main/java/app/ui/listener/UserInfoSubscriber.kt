/*
 * Applies a user info reply. On success it stores the user in FzApp and fills the name, id number,
 * phone and email fields of UserInfoActivity; on failure or on error it shows the message as a
 * toast.
 */
package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.ui.activity.UserInfoActivity
import io.reactivex.disposables.Disposable

class UserInfoSubscriber(val activity: UserInfoActivity) : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        // This cast only smart-casts o; a null reply is then skipped by the ?.apply below.
        o as UserInfoRsp?
        o?.apply {
            if (this.isSuccess) {
                FzApp.getInstance().setUserInfo(o.data)
                val userInfo = o.data

                activity.name.setContent(userInfo.fullName)
                activity.idNumber.setContent(userInfo.idNumber)
                activity.phone.setContent(userInfo.phoneNumber)
                activity.email.setContent(userInfo.email)
            } else AppHelper.showToast(message)
        }
    }

    override fun showError(message: String) {
        AppHelper.showToast(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }

}
