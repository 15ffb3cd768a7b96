/*
 * Handles the check that comes before sending evidence. A successful check with empty data opens
 * SendEvidenceActivity with the current evidence id. Non-empty data instead chains a
 * sendEvidenceMail request, whose result reaches SendMailSubscriber on the main thread. A failed
 * check or an error hides the loader and shows the message.
 */
package app.ui.listener

import android.content.Intent
import android.text.TextUtils
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import com.alrelio.cloud.ui.activity.SendEvidenceActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EvidenceCheckSubscriber(private val activity: EvidenceDetailActivity) : ErrorHandlingObserver<Any>(){
    override fun onSuccess(o: Any?) {
        var rsp = o as CommonStringResult?
        rsp?.let {
            if (it.isSuccess) {
                if (TextUtils.isEmpty(it.data)) {
                    // The loader is hidden only on this branch; on the mail branch it stays up
                    // until SendMailSubscriber hides it.
                    activity.showLoading(false)
                    val intent = Intent(activity, SendEvidenceActivity::class.java)
                    intent.putExtra("key_evidence_Id", activity.evidenceId)
                    activity.startActivity(intent)
                } else {
                    //发送邮件
                    ApiClient.ApiClientHolder.INSTANCE.api.sendEvidenceMail(activity.evidenceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SendMailSubscriber(activity))
                }
            } else {
                activity.showLoading(false)
                AppHelper.showToast(it.message)
            }
        }
    }

    override fun showError(message: String?) {
        activity.showLoading(false)
        AppHelper.showToast(message)
    }

    override fun onSubscribe(d: Disposable) {
        // The chained mail request registers its own subscription through SendMailSubscriber,
        // separate from this one.
        activity.addDisposable(d)
    }
}
