package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.a_2
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.ui.activity.UserInfoActivity
import io.reactivex.disposables.Disposable

class UserInfoSubscriber(val activity: UserInfoActivity) : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        // The cast throws for a non-UserInfoRsp. A null response passes and is ignored.
        o as UserInfoRsp?
        o?.apply {
            if (this.isSuccess) {
                // The data is stored on FzApp before the four rows are filled from the same
                // object.
                FzApp.getInstance().setUserInfo(o.data)
                val userInfo = o.data

                activity.item1.setContent(userInfo.fullName)
                activity.item2.setContent(userInfo.idNumber)
                activity.item3.setContent(userInfo.phoneNumber)
                activity.item4.setContent(userInfo.email)
            } else a_2.D1(message)
        }
    }

    override fun showError(message: String) {
        a_2.D1(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }

}
