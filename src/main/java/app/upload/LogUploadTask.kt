/*
 * Uploads one log file to Tencent COS in three stages: a blocking request for an upload
 * credential, an asynchronous multipart-init call, and then a TransferManager upload. uploadLog
 * starts a task whose doInBackground builds a CosXmlService from the credential's region and hands
 * the bucket and path to MultipartInitListener. That listener calls back into startUpload with the
 * upload ID. doInBackground finishes before the file is sent, and later progress, result and state
 * events only go to logcat and the LogUtils file log.
 */
package app.upload

import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import app.network.ApiClient
import app.upload.credential.UploadCredentialProvider
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.base.FzApp
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.InitMultipartUploadRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener
import b.z.AppHelper
import java.io.File

/**
 * Acts as its own progress, result and state listener for the transfer started in startUpload, so
 * every upload event comes back to this instance.
 */
class LogUploadTask : AsyncTask<Intent, Any, Boolean>(), CosXmlProgressListener,
    CosXmlResultListener, TransferStateListener {
    companion object {
        const val TAG = "UploadLogWorker"
        @JvmStatic
        fun uploadLog(logPath: String) {
            Log.d(TAG, "uploadLog: $logPath")
            try {
                val intent = Intent()
                intent.putExtra("file", logPath)
                LogUploadTask().execute(intent)
            } catch (e: Exception) {
                AppHelper.logError(TAG, "execute: ", e)
            }
        }
    }

    override fun doInBackground(vararg params: Intent?): Boolean {
        // A missing Intent or missing extra returns false silently; only the empty-string case
        // below writes a log line.
        val intent = params[0] ?: return false
        val filePath = intent.getStringExtra("file") ?: return false
        if (TextUtils.isEmpty(filePath)) {
            Log.d(TAG,"doWork: empty filepath")
            LogUtils.file(TAG, "doWork: empty filepath")
            return false
        }

        try {
            // Blocks this background thread until the credential arrives; an error from the call
            // is thrown and caught below, while a response with success false just returns false.
            val celResp = ApiClient.ApiClientHolder.INSTANCE.api.getLogUploadCredential().blockingSingle()

            if (!celResp.success) {
                return false
            }
            Log.d(TAG,"doWork: get uploadCredential ok")
            LogUtils.file(TAG, "doWork: get uploadCredential ok")

            val credential = celResp.data

            // Region comes from the credential response and every request uses HTTPS;
            // UploadCredentialProvider signs requests with the same response's credential.
            val configuration = CosXmlServiceConfig.Builder()
                .setRegion(credential.region)
                .isHttps(true)
                .builder()
            val cosXmlService = CosXmlService(
                FzApp.getAppContext(),
                configuration,
                UploadCredentialProvider(credential)
            )

            val cosPath = celResp.data.cosPath
            val bucket = celResp.data.bucket

            val initMultipart = InitMultipartUploadRequest(bucket, cosPath)

            val info = "initMultiUpload: $bucket"
            Log.d(TAG, info)
            LogUtils.file(TAG, info)

            // Returns at once; MultipartInitListener receives the upload ID and calls startUpload,
            // so the true returned below only means the init request was issued.
            cosXmlService.initMultipartUploadAsync(
                initMultipart,
                MultipartInitListener(this, cosXmlService, filePath, bucket, cosPath)
            )

        } catch (e: Exception) {
            val msg = "doWork: ${e.message}"
            Log.d(TAG, msg)
            LogUtils.file(TAG, msg)
            return false
        }
        return true
    }

    fun startUpload(service: CosXmlSimpleService, filePath: String, bucket: String, cosPath: String, uploadId: String) {
        // Thresholds are bytes: files of at least 2,097,152 bytes go multipart in 10,485,760-byte
        // slices, so a 25 MB file becomes parts of 10, 10 and 5 MB.
        val configuration = TransferConfig.Builder()
                .setDivisionForUpload(2 * 1024 * 1024) // 设置大于等于 2 MB 使用分块上传
                .setSliceSizeForUpload(10 * 1024 * 1024) // 设置默认分块大小为 10 MB
                .build()
        val transferManager = TransferManager(service, configuration)

        val startUploadInfo = "uploadFile: $bucket cosPath=$cosPath"
        Log.d(TAG, startUploadInfo)
        LogUtils.file(TAG, startUploadInfo)
        //上传文件
        val uploadTask = transferManager.upload(bucket, cosPath, filePath, uploadId)

        val file = File(filePath)
        val startUploadFileInfo = "uploadFile: ${file.name} ${file.length()}"
        Log.d(TAG, startUploadFileInfo)
        LogUtils.file(TAG, startUploadFileInfo)

        val uploadIdInfo = "uploadFile: uploadId:${uploadTask.uploadId} "
        Log.d(TAG, uploadIdInfo)
        LogUtils.file(TAG, uploadIdInfo)

        // Listeners are set on the task that upload already returned; onProgress then reports
        // bytes done against the total byte count.
        uploadTask.setCosXmlProgressListener(this)
        uploadTask.setCosXmlResultListener(this)
        uploadTask.setTransferStateListener(this)
    }

    override fun onProgress(complete: Long, target: Long) {
        Log.d(TAG, "onProgress: $complete $target")
    }

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // Other result types are ignored, so only a finished upload task logs its access URL.
        if (result is COSXMLUploadTask.COSXMLUploadTaskResult) {
           val info = "onSuccess: ${result.accessUrl}"
            Log.d(TAG, info)
            LogUtils.file(TAG, info)
        }
    }

    /**
     * Either exception may be null; each non-null one is logged with its error code, and the
     * failure is not retried or passed on.
     */
    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        if (clientException != null) {
            val info = "onFail: clientException ${clientException.errorCode} ${clientException.message}"
            Log.e(TAG, info)
            LogUtils.file(TAG, info)
        }
        if (serviceException != null) {
            val info = "onFail: serviceException ${serviceException.errorCode} ${serviceException.message}"
            Log.e(TAG, info)
            LogUtils.file(TAG, info)
        }
    }

    override fun onStateChanged(state: TransferState?) {
        if (state != null) {
          val info =  "onStateChanged: ${state.name}"
            Log.d(TAG, info)
            LogUtils.file(TAG, info)
        }
    }
}
