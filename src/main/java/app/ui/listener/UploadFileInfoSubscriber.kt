package app.ui.listener

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.rsp.UploadFileInfo
import io.reactivex.disposables.Disposable

class UploadFileInfoSubscriber : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        val rsp = o as UploadFileInfo?
        dealUploadFileInfoRsp(rsp)
    }

    override fun showError(message: String?) {
        AppHelper.showToast(message)
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * A successful response has no visible effect; only a failure message goes to AppHelper.showToast. A null
     * response is ignored.
     */
    private fun dealUploadFileInfoRsp(rsp: UploadFileInfo?) {
        rsp?.apply {
            if (!isSuccess) AppHelper.showToast(message)
        }
    }
}
