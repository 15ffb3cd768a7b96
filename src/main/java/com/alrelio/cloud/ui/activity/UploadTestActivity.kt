/*
 * Runs an upload test screen against Tencent Cloud Object Storage (COS). onCreate binds seven
 * buttons to listener objects. The activity itself is the progress, result and transfer-state
 * listener for the task that resumeUpload starts. createService builds an HTTPS COS service for a
 * region from mProvider, and resumeUpload passes a service, file path and upload id to a new
 * TransferManager. State changes go through appendLog, which keeps a rolling five-line log and
 * posts it to the UI thread.
 */
package com.alrelio.cloud.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.Button
import app.ui.listener.InitMultipartUploadClickListener
import app.ui.listener.ListMultipartUploadsClickListener
import app.ui.listener.UploadCredentialClickListener
import app.ui.listener.UploadTestClickListener
import app.ui.listener.UploadTestClickListener2
import app.ui.listener.UploadTestCosUploadClick
import app.ui.listener.UploadTestMessageRunnable
import app.ui.listener.UploadTestStartClick
import app.upload.credential.UploadCredentialProvider
import androidx.appcompat.app.AppCompatActivity
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.cos.xml.transfer.TransferStateListener
import java.util.LinkedList

class UploadTestActivity : AppCompatActivity(),
                CosXmlProgressListener, CosXmlResultListener, TransferStateListener {
    companion object {
        @JvmField
        val ZERO = 0
    }

    /**
     * Fixed source paths on external storage; nothing in this class checks that the files exist
     * before they are used.
     */
    @JvmField
    val uploadTestFilePath = "/sdcard/uploadtest.mp4"
    @JvmField
    val largeFilePath = "/sdcard/upload-64m.bin"
    @JvmField
    val logTag = UploadTestActivity::class.java.simpleName

    /**
     * These are assigned outside this class; reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingUploadId: String
    lateinit var mCosPath: String
    lateinit var mRegion: String
    lateinit var mBucket: String

    /**
     * Every CosXmlService that createService builds gets this provider, so it must be set before
     * createService is called.
     */
    lateinit var mProvider: UploadCredentialProvider

    private val logLines: LinkedList<String> = LinkedList();

    fun appendLog(msg: String) {
        logLines.add(msg)
        if (logLines.size > 5) {
            logLines.removeAt(0)
        }
        val sb = StringBuilder()
        val iterator = logLines.listIterator()
        while (iterator.hasNext()) {
            sb.append(iterator.next())
            sb.append("\n")
        }
        runOnUiThread(UploadTestMessageRunnable(this, sb))
    }

    /**
     * Each call builds a fresh config and service; the region passes through unchanged and HTTPS
     * is always on.
     */
    fun createService(region: String): CosXmlService {
        val configuration: CosXmlServiceConfig =
            CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder()
        return CosXmlService(applicationContext, configuration, mProvider)
    }

    /**
     * Resumes the upload of [srcPath] using an existing [uploadId].
     */
    fun resumeUpload(
        service: CosXmlSimpleService?, srcPath: String?,
        uploadId: String?, cosPath: String?, bucket: String?
    ) {
        val transferConfig: TransferConfig = TransferConfig.Builder().build()
        //初始化 TransferManager
        val transferManager = TransferManager(service, transferConfig)
        //上传文件
        Log.d(logTag, "resumeUpload: " + uploadId)
        Log.d(logTag, "resumeUpload: " + cosPath)
        Log.d(logTag, "resumeUpload: " + bucket)
        Log.d(logTag, "resumeUpload: " + srcPath)
        // Passing uploadId lets the SDK continue that multipart upload rather than start a new
        // one, and a new TransferManager with default settings is made for each call.
        val cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId)
        // Progress, the final result and state changes for this task all arrive at this activity's
        // overrides below.
        cosxmlUploadTask.setCosXmlProgressListener(this)
        cosxmlUploadTask.setCosXmlResultListener(this)
        cosxmlUploadTask.setTransferStateListener(this)
    }

    /**
     * Listeners are attached once here; most are built with this activity, while buttonUploadTest
     * shares UploadTestClickListener2.instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_test)
        findViewById<Button>(id.buttonInitMulti).setOnClickListener(
            InitMultipartUploadClickListener(this)
        )

        findViewById<Button>(id.buttonInit).setOnClickListener(UploadCredentialClickListener(this))
        findViewById<Button>(id.buttonUpload).setOnClickListener(
            UploadTestCosUploadClick(this)
        )
        findViewById<Button>(id.buttonResume).setOnClickListener(UploadTestStartClick(this))
        findViewById<Button>(id.buttonUploadTest).setOnClickListener(
            UploadTestClickListener2.instance
        )
        findViewById<Button>(id.buttonResumeSmall).setOnClickListener(UploadTestClickListener(this))
        findViewById<Button>(id.buttonList).setOnClickListener(
            ListMultipartUploadsClickListener(this)
        )
    }

    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        // The cast holds only for upload-task results; any other CosXmlResult type throws
        // ClassCastException here.
        val uploadResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
        Log.d(logTag, "onSuccess: " + uploadResult.accessUrl)
    }

    /**
     * Either exception may be null; each non-null one is logged on its own with its error code,
     * and a call with both null logs nothing.
     */
    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // 异常处理。如果异常是 CosXmlServiceException，请按照 COS 的错误码文档排查确定错误原因。
        if (clientException != null) Log.e(
            logTag,
            "onFail: clientException " + clientException.errorCode.toString() + " " + clientException.message
        )
        if (serviceException != null) Log.e(
            logTag,
            "onFail: serviceException " + serviceException.errorCode.toString() + " " + serviceException.message
        )
    }

    /**
     * The complete and target counts go only to logcat, not to the on-screen log.
     */
    override fun onProgress(complete: Long, target: Long) {
        Log.d(logTag, "onProgress: " + complete + " " + target);
    }

    /**
     * Null states are ignored; each non-null state goes to logcat and into the five-line on-screen
     * log.
     */
    override fun onStateChanged(state: TransferState?) {
        // 上传状态的各种变化。
        if (state != null) {
            Log.d(logTag, "onStateChanged: " + state.name)
            appendLog("Upload state: " + state.name)
        }
    }
}
