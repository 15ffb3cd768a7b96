/*
 * Receives TRTC callbacks for the recording screen, logs them and acts on the activity through a
 * weak reference. Connection changes and errors are shown as toasts, and a -3301 error makes the
 * activity leave the room. During local recording, going past the activity's duration limit stops
 * the recording and schedules VideoRecordingRunnable five seconds later. A completed recording
 * file is handed to the media scanner.
 */
package app.video.recording.listener

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.ui.listener.VideoRecordingRunnable
import b.z.AppHelper
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.ui.activity.VideoRecordingActivity
import com.tencent.trtc.TRTCCloudListener
import java.lang.ref.WeakReference

/**
 * 录制回调
 */
class RecordingListener(activity: VideoRecordingActivity) : TRTCCloudListener() {

    /**
     * Held weakly so this listener does not keep a finished activity alive. Handlers that use the
     * activity return early once it has been collected.
     */
    private val activityRef: WeakReference<VideoRecordingActivity> = WeakReference(activity)

    override fun onConnectionLost() {
        super.onConnectionLost()
        Log.d("TRTCCloudImplListener", "onConnectionLost: ")
        LogUtils.file("TRTCCloudImplListener", "onConnectionLost: ")
        AppHelper.showToast("onConnectionLost")
    }

    override fun onConnectionRecovery() {
        super.onConnectionRecovery()
        AppHelper.showToast("onConnectionRecovery")
        Log.d("TRTCCloudImplListener", "onConnectionRecovery: ")
        LogUtils.file("TRTCCloudImplListener", "onConnectionRecovery: ")
    }

    /**
     * The log and the toast happen before the activity lookup. Only the exitRoom action depends on
     * the activity still being alive.
     */
    override fun onError(errCode: Int, errMsg: String, extraInfo: Bundle) {
        Log.d("TRTCCloudImplListener", "sdk callback onError")
        LogUtils.file("TRTCCloudImplListener", "sdk callback onError")
        AppHelper.showToast("onError: $errMsg[$errCode]")
        val activity = activityRef.get() ?: return
        // -3301 进房失败
        if (errCode == -3301) {
            activity.exitRoom()
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        super.onFirstVideoFrame(userId, streamType, width, height)
        val activity = activityRef.get() ?: return
    }

    /**
     * Runs whatever errCode reports. The media scan needs a non-empty path and is skipped when the
     * activity has been collected, because the lookup returns before it.
     */
    override fun onLocalRecordComplete(errCode: Int, recordFilePath: String?) {
        super.onLocalRecordComplete(errCode, recordFilePath)
        val logMessage = "onLocalRecordComplete: $errCode $recordFilePath"
        Log.d("TRTCCloudImplListener", logMessage)
        LogUtils.file("TRTCCloudImplListener", logMessage)
        val activity = activityRef.get() ?: return
        val logMsg = "saveVideo: $recordFilePath ${activity.evidenceId}"
        Log.d("VideoRecordingActivity", logMsg)
        LogUtils.file("VideoRecordingActivity", logMsg)
        if (!TextUtils.isEmpty(recordFilePath)) {
            AppHelper.scanMedia(recordFilePath, "video/mp4")
        }
    }

    /**
     * duration is compared directly with shortDurationMillis. With a limit of 60000, for example,
     * the first report above 60000 stops the recording and posts VideoRecordingRunnable to the
     * activity's handler with a 5000 ms delay.
     */
    override fun onLocalRecording(duration: Long, recordFilePath: String?) {
        super.onLocalRecording(duration, recordFilePath)
        val activity = activityRef.get() ?: return
        val logMessage = "onLocalRecording: $duration $recordFilePath"
        Log.d("VideoRecordingActivity", logMessage)
        LogUtils.file("VideoRecordingActivity", logMessage)
        when {
            duration > activity.shortDurationMillis -> {
                Log.d("VideoRecordingActivity", "onLocalRecording: reach max duration")
                LogUtils.file("VideoRecordingActivity", "onLocalRecording: reach max duration")
                activity.trtcCloud?.stopLocalRecording()
                activity.handler.postDelayed(
                    VideoRecordingRunnable(activity),
                    5000L
                )
            }
        }
    }

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        super.onSendFirstLocalVideoFrame(streamType)
        Log.d("TRTCCloudImplListener", "onSendFirstLocalVideoFrame: ")
        LogUtils.file("TRTCCloudImplListener", "onSendFirstLocalVideoFrame: ")
    }

    override fun onTryToReconnect() {
        super.onTryToReconnect()
        Log.d("TRTCCloudImplListener", "onTryToReconnect: ")
        LogUtils.file("TRTCCloudImplListener", "onTryToReconnect: ")
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        super.onWarning(warningCode, warningMsg, extraInfo)
        val logMessage = "onWarning: $warningCode $warningMsg"
        Log.d("TRTCCloudImplListener", logMessage)
        LogUtils.file("TRTCCloudImplListener", logMessage)
    }
}
