/*
 * Logs the outcome of listing in-progress multipart uploads for the test upload screen, tagged
 * with the activity's logTag. Success logs the result's printResult text. Failure logs the client
 * error and the service error separately, each with its error code and message.
 */
package app.ui.listener

import android.util.Log
import com.alrelio.cloud.ui.activity.UploadTestActivity
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.bucket.ListMultiUploadsResult

class ListMultiUploadsListener(private val activity: UploadTestActivity) :
    CosXmlResultListener {
    override fun onSuccess(cosXmlRequest: CosXmlRequest, result: CosXmlResult) {
        // The cast assumes this listener was given to a list-multipart-uploads request.
        val listMultiUploadsResult = result as ListMultiUploadsResult
        Log.d(activity.logTag, "onSuccess: " + listMultiUploadsResult.printResult())
    }

    override fun onFail(
        cosXmlRequest: CosXmlRequest,
        exception: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // Each exception is checked on its own, so either one, both or neither may produce a log
        // line.
        if (exception != null) {
            Log.e(
                activity.logTag,
                "onFail: clientException " + exception.errorCode + " " + exception.message
            )
        }
        if (serviceException != null) {
            Log.e(
                activity.logTag,
                "onFail: serviceException " + serviceException.errorCode + " " + serviceException.message
            )
        }
    }
}
