package app.ui.listener

import app.base.Event
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.BindEmailActivity
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class BindEmailCallback(private val activity: BindEmailActivity) : ErrorHandlingObserver<CommonResult?>() {
    override fun showError(message: String) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    /**
     * A refused code shows the server's message and keeps the screen open. Event 307 is posted
     * before finish() so listeners can update.
     */
    override fun onSuccess(commonResult: CommonResult?) {
        activity.showLoading(false)
        if (commonResult?.isSuccess == false) return AppHelper.showToast(commonResult.message)
        AppHelper.showToast("绑定邮箱成功")
        EventBus.getDefault().post(Event(307))
        activity.finish()
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
