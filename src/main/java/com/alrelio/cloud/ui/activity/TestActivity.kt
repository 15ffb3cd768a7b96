/*
 * A test screen for screen recording: onCreate builds an HBRecorder that reports to this
 * activity's callbacks, and buttons pause, resume or stop it. Recording starts only after the user
 * grants screen capture, by one of two paths: button4 uses the contract-based
 * screenCaptureLauncher, and button5 uses startActivityForResult with code 201, handled in
 * onActivityResult. Both paths pass the granted Intent and result code to startScreenRecording. If
 * recorder is still null, the ?. calls do nothing. The coroutine context is taken from a
 * MainScope.
 */
package com.alrelio.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import app.ui.listener.UploadFileClickListener
import com.blankj.utilcode.util.FileUtils
import com.alrelio.cloud.R
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.HBRecorderListener
import com.alrelio.cloud.R as YunR
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class TestActivity : AppCompatActivity(), CoroutineScope, HBRecorderListener {

    companion object {
        val TAG: String = TestActivity::class.java.simpleName

    }

    /**
     * Backs coroutineContext, so coroutines launched from this activity run on the main
     * dispatcher.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    @JvmField
    var recorder: HBRecorder? = null

    /**
     * 开始录屏的回调
     */
    override fun HBRecorderOnStart() {
        b.z.AppHelper.showToast("HBRecorderOnStart")
    }

    /**
     * 停止录屏的回调
     */
    override fun HBRecorderOnComplete(file: String?) {
    }

    /**
     * 发生错误的回调
     */
    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        Log.d(TAG, "HBRecorderOnError: $reason")

    }


    /**
     * 用户暂停录屏或录屏恢复的回调
     */
    override fun HBRecorderOnStateChange() {


    }

    override fun HBRecorderElapsedTimeUpdate(milliSecond: Long) {
    }

    /**
     * Turns MediaProjectionManager's capture-permission request into an ActivityResultContract.
     * The Void input is ignored. parseResult keeps both the code and the Intent, because
     * startScreenRecording needs both.
     */
    class ScreenCaptureContract : ActivityResultContract<Void, ActivityResult>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return context.getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent()
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            return ActivityResult(resultCode, intent)
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    @JvmField
    val screenCaptureLauncher = registerForActivityResult(ScreenCaptureContract()) { result ->
        if (result?.resultCode == RESULT_OK) {
            recorder?.startScreenRecording(result.data, result.resultCode, this@TestActivity)
        }
    }


    override fun finish() {
        super.finish()

    }

    /**
     * Handles results from startActivityForResult. Only RESULT_OK results are dispatched, by
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                200 -> {
                    if (!FileUtils.isFileExists(null as File?)) {
                        finish()
                    }
                }
                // 201 is the request code that button5 launches with.
                201 -> {
                    recorder?.startScreenRecording(
                            data, resultCode
                    ,this
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(YunR.layout.activity_test)

        // This activity is passed both as the context and as the HBRecorderListener, so the
        // callbacks above receive start, error and state events.
        recorder = HBRecorder(this, this)
        recorder?.setVideoFrameRate(20)
        recorder?.setNotificationTitle("Hello")

        findViewById<Button>(R.id.buttonStop).setOnClickListener {
            //点击停止录屏
            recorder?.stopScreenRecording()
        }

        findViewById<Button>(R.id.buttonResume).setOnClickListener {
            recorder?.resumeScreenRecording()
        }

        findViewById<Button>(R.id.buttonHome).setOnClickListener {

            recorder?.pauseScreenRecording()

        }

        // Contract path. launch(null) is enough because the contract ignores its input.
        findViewById<Button>(R.id.button4).setOnClickListener {
            screenCaptureLauncher.launch(null)
        }
        // Legacy path, handled in onActivityResult under code 201.
        findViewById<Button>(R.id.button5).setOnClickListener {
            startActivityForResult(
                getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent(),
                201
            )
        }
        findViewById<Button>(R.id.button6).setOnClickListener(UploadFileClickListener.INSTANCE)
        findViewById<Button>(R.id.button7).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.button8).setOnClickListener { }
        findViewById<Button>(R.id.button9).setOnClickListener { }
    }
}
