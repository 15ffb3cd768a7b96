package app.ui.listener

import app.base.Event
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.ui.activity.ModifyPhoneActivity
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Observer for the phone-change request. The callback holds the new number, which is read only on
 * success and sent with event 320.
 */
class ModifyPhoneCallback(private val activity: ModifyPhoneActivity, private val callback: Ref.ObjectRef<String>) :
    ErrorHandlingObserver<CommonResult?>() {
    override fun showError(message: String) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    /**
     * Loading is hidden and subscribers are notified before finish() closes the screen. A refused
     * change (e.g. a wrong code) shows the server's message and keeps the screen open.
     */
    override fun onSuccess(commonResult: CommonResult?) {
        activity.showLoading(false)
        if (commonResult?.isSuccess == false) return ToastUtils.showShort(commonResult.message)
        EventBus.getDefault().post(Event(307))
        AppHelper.showToast("已更新手机号码")
        EventBus.getDefault().post(Event(320, callback.element))
        activity.finish()
    }

    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }
}
