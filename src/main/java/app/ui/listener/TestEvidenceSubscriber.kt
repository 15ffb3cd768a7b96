/*
 * On the test screen, takes an evidence detail reply and, when it succeeds, looks up the uploaded
 * file by the evidence's uploadId. That result goes to UploadFileInfoSubscriber on the main
 * thread. A failed reply or an error only shows a toast, and no loader is involved.
 */
package app.ui.listener

import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp
import com.alrelio.cloud.ui.activity.TestActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TestEvidenceSubscriber(private val activity: TestActivity) : ErrorHandlingObserver<Any>() {
    override fun onSuccess(o: Any?) {
        val evidenceDetailRsp = o as EvidenceDetailRsp?
        evidenceDetailRsp?.apply {
            if (isSuccess) {
                // data and evidenceInfo are read without null checks, so a successful reply must
                // carry both.
                ApiClient.ApiClientHolder.INSTANCE.api.queryUploadFileInfoById(data.evidenceInfo.uploadId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UploadFileInfoSubscriber())
            } else AppHelper.showToast(message)
        }
    }

    override fun showError(message: String?) {
        AppHelper.showToast(message)
    }

    override fun onSubscribe(d: Disposable) {
    }
}
