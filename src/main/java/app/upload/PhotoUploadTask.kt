/*
 * Uploads one photo to Tencent COS and reports its access URL to an optional caller callback.
 * Unlike the log upload, the init-multipart call here is synchronous. doInBackground then waits on
 * a CountDownLatch, which either onSuccess or onFail releases once the transfer ends, so the
 * AsyncTask's background work lasts as long as the upload. The filePath and latch fields carry
 * state from doInBackground to the transfer listener methods. Those methods may run on other
 * threads.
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
import com.alrelio.cloud.interfaces.ResultCallback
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
import com.tencent.cos.xml.model.`object`.InitMultipartUploadResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener
import b.z.AppHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

class PhotoUploadTask constructor(callback: ResultCallback<String>?): AsyncTask<Intent, Any, Boolean>(), CosXmlProgressListener,
    CosXmlResultListener, TransferStateListener {
    /**
     * Held weakly, so a callback that is only referenced here may be collected and then silently
     * skipped in onSuccess.
     */
    private val callbackRef : WeakReference<ResultCallback<String>>
    /**
     * Kept so that onSuccess can tell the callback which local file the URL belongs to.
     */
    var filePath: String? = null
    /**
     * Null until doInBackground creates it and reset to null after waiting; the listener methods
     * count down only while it is set.
     */
    var latch: CountDownLatch? = null

    companion object {
        const val TAG = "UploadPhotoWorker"
        @JvmStatic
        fun uploadPhoto(photoPath: String, callback: ResultCallback<String>?) {
            Log.d(TAG, "uploadPhoto: $photoPath")
            try {
                val intent = Intent()
                intent.putExtra("file", photoPath)
                PhotoUploadTask(callback).execute(intent)
            } catch (e: Exception) {
                AppHelper.logError(TAG, "execute: ", e)
            }
        }
    }

    init {
        callbackRef = WeakReference(callback)
    }

    override fun doInBackground(vararg params: Intent?): Boolean {
        val intent = params[0]
        if (intent == null) {
            return false
        }else {
            this.filePath = intent.getStringExtra("file")
            if (filePath == null) {
                return false
            }else if (TextUtils.isEmpty(filePath)) {
                Log.d(TAG,"doWork: empty filepath")
                LogUtils.file(TAG, "doWork: empty filepath")
                return false
            }
        }
        // Created before any network work, so onSuccess or onFail can release it even if they fire
        // quickly.
        latch = CountDownLatch(1)
        try {
            // Blocks for the credential; the meaning of the argument 1 comes from the API
            // definition. An error is thrown and caught below.
            val celResp = ApiClient.ApiClientHolder.INSTANCE.api.getUploadImageCredential(1).blockingSingle()

            if (!celResp.success) {
                return false
            }
            Log.d(TAG,"doWork: get uploadCredential ok")
            LogUtils.file(TAG, "doWork: get uploadCredential ok")

            val credential = celResp.data

            val configuration = CosXmlServiceConfig.Builder()
                .setRegion(credential.region)
                .isHttps(true)
                .builder()
            val cosXmlService = CosXmlService(
                FzApp.getAppContext(),
                configuration,
                UploadCredentialProvider(credential)
            )

            // Only the first object path is used; an empty list throws IndexOutOfBoundsException,
            // which the catch turns into false.
            val key = celResp.data.cosPathList[0]
            val bucket = celResp.data.bucket

            // A false result means init failed and was already logged, so the method returns
            // without waiting on the latch.
            if (!initUpload(cosXmlService, filePath!!, bucket, key)) {
                return false
            }
        } catch (e: Exception) {
            val msg = "doWork: ${e.message}"
            Log.d(TAG, msg)
            LogUtils.file(TAG, msg)
            return false
        }
        try {
            // Waits until onSuccess sees an upload-task result or onFail fires; an
            // InterruptedException lands in the empty catch and still reaches return true.
            if (null != latch) {
                latch!!.await()
            }
            latch = null
            Log.d(TAG,"doInBackground: End")
            LogUtils.file(TAG, "doInBackground: End")
        } catch (e: Exception) {
            //ignore
        }
        // Reached after the latch opens from either onSuccess or onFail, so true here covers both
        // outcomes.
        return true
    }

    /**
     * Sends the init request synchronously on the calling thread and starts the transfer with the
     * returned upload ID. It returns true once startUpload has been called and false when any
     * exception occurs, logging client and service errors with their codes.
     */
    fun initUpload(service: CosXmlService, filePath: String, bucket: String, cosPath: String): Boolean {
        val initMultipart = InitMultipartUploadRequest(bucket, cosPath)
        val info = "initMultiUpload: $bucket"
        Log.d(TAG, info)
        LogUtils.file(TAG, info)
        try {
            // Blocks until COS returns the new multipart upload ID; the cast expects the
            // init-specific result type.
            val result = service.initMultipartUpload(initMultipart) as InitMultipartUploadResult
            val uploadId = result.initMultipartUpload.uploadId
            val uploadInitInfo = "initMultiUpload onSuccess: $uploadId"
            Log.d(TAG, uploadInitInfo)
            LogUtils.file(TAG, uploadInitInfo)

            //分片上传
            startUpload(service, filePath, bucket, cosPath, uploadId)

            return true
        }catch (e: CosXmlClientException) {
            val errMsg = "onFail: clientException ${e.errorCode} ${e.message}"
            Log.e(TAG, errMsg)
            LogUtils.file(TAG, errMsg)
        } catch (e: CosXmlServiceException) {
            val errMsg = "onFail: serviceException ${e.errorCode} ${e.message}"
            Log.e(TAG, errMsg)
            LogUtils.file(TAG, errMsg)
        }catch (e: Exception) {
            val logMsg = "onFail: ${e.message}"
            Log.e(TAG, logMsg)
            LogUtils.file(TAG, logMsg)
        }
        return false
    }

    fun startUpload(service: CosXmlSimpleService, filePath: String, bucket: String, cosPath: String, uploadId: String) {
        // Same transfer setup as the log task: 2,097,152-byte multipart threshold and
        // 10,485,760-byte slices, with this task attached as listener afterwards.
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

        uploadTask.setCosXmlProgressListener(this)
        uploadTask.setCosXmlResultListener(this)
        uploadTask.setTransferStateListener(this)
    }

    override fun onProgress(complete: Long, target: Long) {
        Log.d(TAG, "onProgress: $complete $target")
    }

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // Only an upload-task result releases the latch; other result types would leave
        // doInBackground waiting.
        if (result is COSXMLUploadTask.COSXMLUploadTaskResult) {
            val info = "onSuccess: ${result.accessUrl}"
            Log.d(TAG, info)
            LogUtils.file(TAG, info)
            val callback = callbackRef.get()
            if (null != callback) {
                // Passes the local path and the uploaded object's access URL; no callback is made
                // on failure.
                callback.onComplete(filePath, result.accessUrl)
            }
            if (latch != null) {
                latch!!.countDown()
            }
        }
    }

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
        // Releases the waiting doInBackground on failure, after logging whichever exceptions are
        // non-null.
        if (latch != null) {
            latch!!.countDown()
        }
    }

    /**
     * A null state is ignored; otherwise the state name goes to logcat and the file log.
     */
    override fun onStateChanged(state: TransferState?) {
        if (state != null) {
          val info =  "onStateChanged: ${state.name}"
            Log.d(TAG, info)
            LogUtils.file(TAG, info)
        }
    }
}
