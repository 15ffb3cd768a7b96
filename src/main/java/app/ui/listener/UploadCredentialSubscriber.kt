/*
 * Receives upload credentials for the test upload screen. It stores a credential provider and the
 * COS path, region and bucket on the activity, then logs that initialization succeeded.
 */
package app.ui.listener

import android.util.Log
import app.network.ErrorHandlingObserver
import app.upload.credential.UploadCredentialProvider
import com.alrelio.cloud.bean.rsp.UploadCredentialRsp
import com.alrelio.cloud.ui.activity.UploadTestActivity
import io.reactivex.disposables.Disposable

class UploadCredentialSubscriber( private val activity: UploadTestActivity) : ErrorHandlingObserver<Any>() {
    override fun showError(message: String) {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(any: Any?) {
        // The bare cast smart-casts any so that any.data can be used below, and it throws for any
        // other type or for null.
        any as UploadCredentialRsp
        Log.d(activity.logTag, "onSuccess: ")
        activity.appendLog("init success")
        activity.mProvider = UploadCredentialProvider(any.data)
        activity.mCosPath = any.data.cosPath
        activity.mRegion = any.data.region
        activity.mBucket = any.data.bucket
    }

}
