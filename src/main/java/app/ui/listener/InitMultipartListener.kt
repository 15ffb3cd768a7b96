/*
 * Handles the start of a multipart upload on the test upload screen. On success it stores the
 * returned upload id in the activity's pendingUploadId; on failure it prints a stack trace.
 */
package app.ui.listener

import android.util.Log
import com.alrelio.cloud.ui.activity.UploadTestActivity
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.InitMultipartUploadResult

class InitMultipartListener(private val activity: UploadTestActivity): CosXmlResultListener{
    override fun onSuccess(cosXmlRequest: CosXmlRequest, result: CosXmlResult) {
        // The cast requires this listener to be attached only to an init-multipart request.
        val uploadId: String =
            (result as InitMultipartUploadResult).initMultipartUpload.uploadId
        activity.pendingUploadId = uploadId
        Log.d(activity.logTag, "initMultiUpload onSuccess: $uploadId")
    }

    override fun onFail(
        cosXmlRequest: CosXmlRequest,
        exception: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // printStackTrace returns Unit, so the elvis branch runs only when exception is null.
        // serviceException is then dereferenced with !!, which throws if it is also null.
        exception?.printStackTrace()?:serviceException!!.printStackTrace()
    }

}
