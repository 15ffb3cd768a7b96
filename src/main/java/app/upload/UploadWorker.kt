/*
 * Uploads a recorded video file for one evidence id to object storage as a multipart upload, then
 * hands the resulting URL to UploadRunnable. UploadStarter.start checks the pending task, allows
 * at most one attempt per ten minutes and runs an UploadWorker with the file path and id in an
 * Intent. doInBackground reads the task from TaskManager and goes straight to completeUpload when
 * the task already has an upload URL. Otherwise it fetches a temporary credential, starts or
 * resumes the multipart upload and blocks on completionLatch. The storage callbacks onSuccess and
 * onFail release that latch, so the background thread ends only when the transfer finishes, fails
 * or cannot start.
 */
package app.upload

import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import app.network.ApiClient
import app.upload.credential.UploadCredentialProvider
import b.z.AppHelper
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.UploadCredentialRsp
import com.alrelio.cloud.task.PendingTask
import com.alrelio.cloud.task.TaskManager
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
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * 分片上传录制的视频文件
 */
@Suppress("SameParameterValue")
class UploadWorker : AsyncTask<Intent?, Any?, Any?>(), CosXmlProgressListener, CosXmlResultListener, TransferStateListener {
    /**
     * Created with a count of one just before a transfer starts and awaited at the end of
     * doInBackground. The init failure branches, onFail and the upload-result branch of onSuccess
     * each count it down. doInBackground sets it back to null after a normal wait.
     */
    var completionLatch: CountDownLatch? = null
    /**
     * Set from the Intent in doInBackground and read by every callback for log lines and task
     * lookups. getLongExtra falls back to 0, so once doInBackground reaches that assignment the
     * field is non-null.
     */
    @JvmField var evidenceId: Long? = null
    /**
     * Passes the finished upload to UploadRunnable on the application executor and returns at
     * once, so neither the background thread nor a storage callback waits for the server-side
     * step. The log lines use the field, while the runnable gets the parameter. fresh is true for
     * a URL from an upload that just succeeded and false for one read back from a stored task.
     */
    fun completeUpload(evidenceId: Long, uploadUrl: String, fresh: Boolean) {
        val message1 = StringBuilder("id:").append(this.evidenceId)
                .append(" completeUpload: ")
                .append(this)
                .toString()
        Log.d("UploadFileV2Worker", message1)
        LogUtils.file("UploadFileV2Worker", message1)
        val message = "id:" + this.evidenceId + " completeUpload: url=" + uploadUrl
        Log.d("UploadFileV2Worker", message)
        LogUtils.file("UploadFileV2Worker", message)
        val uploadRunnable = UploadRunnable(evidenceId, this, uploadUrl, fresh)
        FzApp.getInstance().executor.submit(uploadRunnable)
    }

    /**
     * Starts the transfer and returns without waiting. The outcome arrives only through the
     * listeners attached at the end, all of which this worker implements. uploadId names the
     * multipart upload that the parts belong to.
     */
    fun uploadFile(cosXmlSimpleService: CosXmlSimpleService, filePath: String,
                   bucket: String, cosPath: String, uploadId: String?) {
        // Files of at least 2 MiB are sent in parts of 10 MiB. For example, a 25 MiB video goes as
        // three parts of 10, 10 and 5 MiB, while a 1 MiB file goes in a single request.
        val transferConfig = TransferConfig.Builder()
                .setDivisionForUpload(2 * 1024 * 1024L) // 设置大于等于多少字节采用分片上传
                // 分片大小
                .setSliceSizeForUpload(10 * 1024 * 1024L)
                .build()
        val transferManager = TransferManager(cosXmlSimpleService, transferConfig)
        val message = StringBuilder("id:").append(evidenceId).append(" uploadFile: ").append(bucket).append(" cosPath=").append(cosPath).toString()
        Log.d("UploadFileV2Worker", message)
        LogUtils.file("UploadFileV2Worker", message)
        val cosxmlTask = transferManager.upload(bucket, cosPath, filePath, uploadId)
        val file = File(filePath)
        val message1 = StringBuilder("id:").append(evidenceId).append(" uploadFile: ").append(this).toString()
        Log.d("UploadFileV2Worker", message1)
        LogUtils.file("UploadFileV2Worker", message1)
        val message2 = "id:" + evidenceId + " uploadFile: " + file.name + " " + file.length()
        Log.d("UploadFileV2Worker", message2)
        LogUtils.file("UploadFileV2Worker", message2)
        val message3 = "id:" + evidenceId + " uploadFile: uploadId:" + cosxmlTask.uploadId + " "
        Log.d("UploadFileV2Worker", message3)
        LogUtils.file("UploadFileV2Worker", message3)
        cosxmlTask.setCosXmlProgressListener(this)
        cosxmlTask.setCosXmlResultListener(this)
        cosxmlTask.setTransferStateListener(this)
    }

    /**
     * Returns false on every early exit: missing intent or path, no stored task, URL already
     * known, or credential failure. Returns true only after waiting on completionLatch, whether
     * the upload then succeeded or not.
     */
    override fun doInBackground(vararg intents: Intent?): Any? {
        val intent = intents[0] ?: return false
        val filePath = intent.getStringExtra("file") ?: return false
        // 证据编号
        evidenceId = intent.getLongExtra("evidenceId", 0L)
        // Covers an extra that is present but empty; a missing extra has already returned above.
        if (TextUtils.isEmpty(filePath)) {
            val message2 = StringBuilder("id:").append(evidenceId).append(" doWork: empty filepath").toString()
            Log.d("UploadFileV2Worker", message2)
            LogUtils.file("UploadFileV2Worker", message2)
            return false
        }
        var pendingTask: PendingTask? = null
        // This local copy lets the compiler treat the id as non-null inside the branch, which the
        // mutable field would not allow.
        val evidenceId = evidenceId
        if (null != evidenceId) {
            // A worker without a stored task stops here, so every later step can read the bucket,
            // path and upload id from pendingTask.
            pendingTask = TaskManager.getInstance().getTaskByEvidenceId(evidenceId)
                    ?: return false
            val message = StringBuilder("id:").append(this.evidenceId).append(" doWork: ").append(filePath).append(" url=").append(pendingTask.uploadUrl).toString()
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
            val uploadUrl = pendingTask.uploadUrl
            // A stored URL means the file was uploaded on an earlier run. Only the server-side
            // completion is repeated, with fresh set to false, and no credential is fetched.
            if (null != uploadUrl && !TextUtils.isEmpty(uploadUrl)) {
                // 已获取到上传url，开始完成服务端上传流程
                completeUpload(evidenceId, uploadUrl, /* fresh */ false)
                return false
            }
        }
        val cosXmlSimpleService: CosXmlSimpleService
        val cosPath: String
        val bucket: String
        try {
            // blockingSingle waits on this background thread for the credential response. Any
            // network or parse error is thrown and ends the run through the catch below.
            val uploadCredentialRsp = ApiClient.ApiClientHolder.INSTANCE.api.getUploadCredential()
                    .blockingSingle()
            if (!uploadCredentialRsp.success) {
                return false
            }
            val message = "id:" + this.evidenceId + " doWork: get uploadCredential ok"
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
            val dataBean = uploadCredentialRsp.data
            val builder = CosXmlServiceConfig.Builder()
                    .setRegion(dataBean.region)
                    .isHttps(true) // Use https access

            val serviceConfig = builder.builder()
            // The storage client signs its requests with the credential taken from the response
            // data.
            cosXmlSimpleService = CosXmlService(FzApp.getAppContext(), serviceConfig, UploadCredentialProvider(dataBean))
            cosPath = uploadCredentialRsp.data.cosPath
            bucket = uploadCredentialRsp.data.bucket
        } catch (e: Exception) {
            val message = StringBuilder("id:").append(evidenceId).append(" doWork: ").append(e.message).toString()
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
            return false
        }
        // The latch must exist before any transfer starts, because the callbacks and failure
        // branches below count it down. If it were created afterwards, a fast failure would find
        // null and the wait below would never end.
        completionLatch = CountDownLatch(1)
        if (null != pendingTask) {
            // With no stored upload id, a new multipart upload is opened synchronously and its id,
            // bucket and path are saved on the task. The task's videoPath is then sent.
            if (TextUtils.isEmpty(pendingTask.uploadId)) {
                val message = StringBuilder("id:").append(evidenceId).append(" doWork: initMultiUpload").toString()
                Log.d("UploadFileV2Worker", message)
                LogUtils.file("UploadFileV2Worker", message)
                val videoPath = pendingTask.videoPath!!
                val initMultipartUploadRequest = InitMultipartUploadRequest(bucket, cosPath)
                val message1 = StringBuilder("id:").append(evidenceId).append(" initMultiUpload: ").append(this).toString()
                Log.d("UploadFileV2Worker", message1)
                LogUtils.file("UploadFileV2Worker", message1)
                val message2 = "id:" + evidenceId + " initMultiUpload: " + bucket
                Log.d("UploadFileV2Worker", message2)
                LogUtils.file("UploadFileV2Worker", message2)
                try {
                    val initMultipartUploadResult = cosXmlSimpleService.initMultipartUpload(initMultipartUploadRequest)
                    val initMultipartUpload = initMultipartUploadResult?.initMultipartUpload
                    // A null result or a null body counts as failure. The latch is released, so
                    // the wait below returns without any upload having started.
                    if (null == initMultipartUploadResult || null == initMultipartUpload) {
                        val message3 = ("id:" + evidenceId
                                + " initMultiUpload fail: "
                                + initMultipartUploadResult?.httpCode
                                + ' '
                                + initMultipartUploadResult?.httpMessage)
                        Log.d("UploadFileV2Worker", message3)
                        LogUtils.file("UploadFileV2Worker", message3)
                        // 没有上传任务会释放等待
                        completionLatch?.countDown()
                    } else {
                        val uploadId = initMultipartUpload.uploadId
                        // These values are saved before the transfer. A run interrupted later then
                        // takes the resume branch, which uses the stored bucket and path rather
                        // than those from a newer credential.
                        pendingTask.uploadId = uploadId
                        pendingTask.bucket = bucket
                        pendingTask.cosPath = cosPath
                        TaskManager.getInstance().updateTask(pendingTask)
                        val message3 = "id:$evidenceId initMultiUpload onSuccess: $uploadId"
                        Log.d("UploadFileV2Worker", message3)
                        LogUtils.file("UploadFileV2Worker", message3)
                        uploadFile(cosXmlSimpleService, videoPath, bucket, cosPath, uploadId)
                    }
                } catch (e: CosXmlClientException) {
                    val message3 = "id:" + evidenceId + "  onFail: clientException " + e.errorCode + ' ' + e.message
                    Log.e("UploadFileV2Worker", message3)
                    LogUtils.file("UploadFileV2Worker", message3)
                    completionLatch?.countDown()
                } catch (e: CosXmlServiceException) {
                    val message3 = "id:" + evidenceId + "  onFail: serviceException " + e.errorCode + ' ' + e.message
                    Log.e("UploadFileV2Worker", message3)
                    LogUtils.file("UploadFileV2Worker", message3)
                    completionLatch?.countDown()
                } catch (e: Exception) {
                    val message3 = "id:" + evidenceId + "  onFail: " + e.message
                    Log.e("UploadFileV2Worker", message3)
                    LogUtils.file("UploadFileV2Worker", message3)
                    completionLatch?.countDown()
                }
            } else {
                // This resume branch reuses the stored upload id, bucket and path. The file path
                // comes from the Intent, which UploadStarter fills from the same task's videoPath.
                val message = StringBuilder("id:").append(evidenceId).append(" doWork: uploadId ").append(pendingTask.uploadId).toString()
                Log.d("UploadFileV2Worker", message)
                LogUtils.file("UploadFileV2Worker", message)
                uploadFile(cosXmlSimpleService, filePath, pendingTask.bucket!!, pendingTask.cosPath!!, pendingTask.uploadId)
            }
        }
        // Blocks until onSuccess, onFail or a failure branch above counts down. An interrupt or
        // other exception skips the reset of the field and still reaches return true.
        try {
            val completionLatch = completionLatch
            completionLatch?.await()
            this.completionLatch = null
            Log.d("UploadFileV2Worker", "doInBackground: End")
            LogUtils.file("UploadFileV2Worker", "doInBackground: End")
        } catch (ignore: Exception) {
        }
        return true
    }

    /**
     * Either exception may be null, so each is logged only when present. The latch is always
     * released so doInBackground can return. The task keeps its stored upload id, so a later run
     * takes the resume branch.
     */
    override fun onFail(req: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
        val message = "id:" + evidenceId + " onFail: " + this
        Log.d("UploadFileV2Worker", message)
        LogUtils.file("UploadFileV2Worker", message)
        if (null != clientException) {
            val message1 = "id:" + evidenceId + " onFail: clientException " + clientException.errorCode + ' ' + clientException.message
            Log.e("UploadFileV2Worker", message1)
            LogUtils.file("UploadFileV2Worker", message1)
        }
        if (null != serviceException) {
            val message1 = "id:" + evidenceId + " onFail: serviceException " + serviceException.errorCode + ' ' + serviceException.message
            Log.e("UploadFileV2Worker", message1)
            LogUtils.file("UploadFileV2Worker", message1)
        }
        val completionLatch = completionLatch
        completionLatch?.countDown()
    }

    /**
     * Writes to logcat only, unlike the other callbacks, which also write to the log file.
     */
    override fun onProgress(complete: Long, target: Long) {
        Log.d("UploadFileV2Worker", "onProgress: $complete $target")
    }

    /**
     * Only logs; a null state is ignored.
     */
    override fun onStateChanged(transferState: TransferState?) {
        if (null != transferState) {
            val message = StringBuilder("id:").append(evidenceId).append(" onStateChanged: ").append(this).toString()
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
            val message1 = "id:" + evidenceId + " onStateChanged: " + transferState.name
            Log.d("UploadFileV2Worker", message1)
            LogUtils.file("UploadFileV2Worker", message1)
        }
    }

    /**
     * Two result kinds arrive here. A finished upload starts the server-side completion with
     * fresh=true and releases the latch. An init-multipart result only stores the new upload id on
     * the task and leaves the latch untouched.
     */
    override fun onSuccess(req: CosXmlRequest, result: CosXmlResult) {
        if (result is COSXMLUploadTask.COSXMLUploadTaskResult) {
            val uploadTaskResult = result
            val message1 = StringBuilder("id:").append(evidenceId)
                    .append(" onSuccess: ")
                    .append(this)
                    .toString()
            Log.d("UploadFileV2Worker", message1)
            LogUtils.file("UploadFileV2Worker", message1)
            val message = "id:" + evidenceId + " onSuccess: " + uploadTaskResult.accessUrl
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
            if (null != evidenceId) {
                // The completion is queued before the latch is released, so doInBackground ends
                // only after the runnable has been handed to the executor. accessUrl is asserted
                // non-null here.
                completeUpload(evidenceId!!, uploadTaskResult.accessUrl!!, true)
            }
            val completionLatch = completionLatch
            completionLatch?.countDown()
        } else if (result is InitMultipartUploadResult) {
            val initMultipartUpload = result
            val uploadId = initMultipartUpload.initMultipartUpload.uploadId
            if (null != evidenceId) {
                val task = TaskManager.getInstance().getTaskByEvidenceId(evidenceId!!)
                if (null != task) {
                    task.uploadId = uploadId
                    TaskManager.getInstance().updateTask(task)
                }
            }
            val message = StringBuilder("id:").append(evidenceId).append(" initMultiUpload onSuccess: ").append(uploadId).toString()
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
        }
    }

    /**
     * Schedules an upload by evidence id. Returns false when a check fails, and true once the
     * checks pass and a launch has been attempted.
     */
    object UploadStarter {
        @JvmStatic
        fun start(evidenceId: Long): Boolean {
            val pendingTask = TaskManager.getInstance().getTaskByEvidenceId(evidenceId)
            if (null == pendingTask) {
                Log.d("UploadFileV2Worker", "start: evidenceId:$evidenceId pendingTask == null")
                LogUtils.file("UploadFileV2Worker", "start: evidenceId:$evidenceId pendingTask == null")
                return false
            }
            if (TextUtils.isEmpty(pendingTask.videoPath)) {
                Log.d("UploadFileV2Worker", "start: evidenceId:$evidenceId empty videoPath")
                LogUtils.file("UploadFileV2Worker", "start: evidenceId:$evidenceId empty videoPath")
                // Deleting the task means later calls for this id stop at the first check and
                // return false.
                TaskManager.getInstance().deleteTask(pendingTask)
                return false
            }
            val file = File(pendingTask.videoPath!!)
            if (!file.exists()) {
                Log.d("UploadFileV2Worker", "start: evidenceId:$evidenceId file not exist")
                LogUtils.file("UploadFileV2Worker", "start: evidenceId:$evidenceId file not exist")
                TaskManager.getInstance().deleteTask(pendingTask)
                return false
            }
            // 以分钟计，两次上传至少间隔 10 分钟
            var now = (System.currentTimeMillis() / 60000L).toInt()
            if (now < pendingTask.uploadProcessId) {
                Log.d("UploadFileV2Worker", "start: upload evidenceId:$evidenceId too often")
                LogUtils.file("UploadFileV2Worker", "start: upload evidenceId:$evidenceId too often")
                return false
            }
            // uploadProcessId holds the first minute at which the next attempt is allowed, and
            // ++now + 9 equals now + 10. For example, a start in minute 1000 stores 1010, so calls
            // in minutes 1000 to 1009 are refused and a call in minute 1010 passes.
            pendingTask.uploadProcessId = (++now + 9)
            // The new window is saved before the worker starts, so a second call made right after
            // is refused even if that worker fails at once.
            TaskManager.getInstance().updateTask(pendingTask)
            val message = "start: $evidenceId"
            Log.d("UploadFileV2Worker", message)
            LogUtils.file("UploadFileV2Worker", message)
            try {
                val intent = Intent()
                intent.putExtra("file", pendingTask.videoPath)
                intent.putExtra("evidenceId", evidenceId)
                // execute runs doInBackground off the main thread, and the worker reads the path
                // and id back from this Intent.
                UploadWorker().execute(intent)
            } catch (e: SecurityException) {
                AppHelper.logError("UploadFileV2Worker", "execute: ", e)
            }
            return true
        }
    }

    companion object {
        const val initialValue = 0
    }
}
