/*
 * Receives the result of the asynchronous multipart-init request that LogUploadTask sends and
 * links it to the actual file transfer. It keeps the task, the COS service, the local path, the
 * bucket and the object path from the moment of the request. It passes them, together with the new
 * upload ID, to LogUploadTask.startUpload.
 */
package app.upload

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.InitMultipartUploadResult

class MultipartInitListener internal constructor(
    private val task: LogUploadTask,
    private val service: CosXmlService,
    private val filePath: String,
    private val bucket: String,
    private val cosPath: String
) : CosXmlResultListener {


    /**
     * The cast assumes only an init-multipart request reports here and throws ClassCastException
     * for any other result; the returned upload ID is what lets startUpload continue this same
     * multipart upload.
     */
    override fun onSuccess(cosXmlRequest: CosXmlRequest, result: CosXmlResult) {
        val initResult = result as InitMultipartUploadResult
        val uploadId = initResult.initMultipartUpload.uploadId
        val info = "initMultiUpload onSuccess: $uploadId"
        Log.d(LogUploadTask.TAG, info)
        LogUtils.file(LogUploadTask.TAG, info)

        //分片上传
        task.startUpload(service, filePath, bucket, cosPath, uploadId)
    }


    /**
     * If init fails, startUpload is never called, so no transfer starts; only the non-null
     * exceptions are logged under the log task's tag.
     */
    override fun onFail(
        cosXmlRequest: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        if (clientException != null) {
            val info = "onFail: clientException ${clientException.errorCode} ${clientException.message}"
            Log.e(LogUploadTask.TAG, info)
            LogUtils.file(LogUploadTask.TAG, info)
        }
        if (serviceException != null) {
            val info = "onFail: serviceException ${serviceException.errorCode} ${serviceException.message}"
            Log.e(LogUploadTask.TAG, info)
            LogUtils.file(LogUploadTask.TAG, info)
        }
    }
}
