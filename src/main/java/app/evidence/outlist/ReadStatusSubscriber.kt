package app.evidence.outlist

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import io.reactivex.disposables.Disposable

/**
 * Answer to "mark all as read": reloads the message list from page 1 so the read states show.
 */
class ReadStatusSubscriber(private val fragment: MessageListFragment) : ErrorHandlingObserver<CommonResult>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addDisposable(d)
    }

    override fun onSuccess(rsp: CommonResult?) {
        fragment.refreshMessages()
    }

    override fun showError(message: String) {
        AppHelper.showToast(message)
    }
}
