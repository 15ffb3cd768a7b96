/*
 * Wraps an HBRecorder screen recorder that the constructor sets up for 20 fps H264 output, capped
 * at 1920 pixels wide, into the app's external cache directory, and acts as its callback listener.
 * Start, state-change and error callbacks go on to the optional stateListener. Completion also
 * hands the file path to TaskManager and broadcasts it on EventBus. Elapsed-time ticks are
 * formatted and pushed to the RecordingFloatWindow, and count reports the recorder's state as a
 * number for CountSource.
 */
package app.base.task

import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import app.base.Event
import app.ui.clicklisteners.RecordingFloatWindow
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.interfaces.OnRecordingStateChangeListener
import com.alrelio.cloud.task.TaskManager
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.HBRecorderListener
import com.alrelio.cloud.R
import org.greenrobot.eventbus.EventBus
import java.io.File

class ScreenRecorder(@JvmField val activity: ComponentActivity) : CountSource(), HBRecorderListener {

    @JvmField var recorder: HBRecorder? = null
    @JvmField var stateListener: OnRecordingStateChangeListener? = null

    @JvmField var resultCode: Int? = null
    @JvmField var intent: Intent? = null

    init {

        if (recorder == null) {
            recorder = HBRecorder(activity, this)
        }
        recorder?.apply {
            setVideoFrameRate(20)
            setVideoEncoder("H264")
            setNotificationTitle(activity.getString(R.string.alrelio_cloud))
            setNotificationDescription("正在录制")
            setNotificationButtonText("停止")
            // Width is taken from the recorder's default height and height from its default width,
            // so the two are swapped before the size cap is applied.
            var width = defaultHeight
            var height = defaultWidth
            Log.d("ScreenRecorder", "ScreenRecorder: $width x $height")
            LogUtils.file("ScreenRecorder", "ScreenRecorder: $width x $height")
            // Caps width at 1920 and scales height by the same ratio in integer arithmetic, so
            // 2400 x 1080 becomes 1920 x 864.
            if (width > 1920) {
                height = 1920 * height / width
                width = 1920
            }
            Log.d("ScreenRecorder", "ScreenRecorder: $width x $height")
            LogUtils.file("ScreenRecorder", "ScreenRecorder: $width x $height")
            setScreenDimensions(width, height)
            setMaxDuration(7200)
            setOutputPath(FzApp.getInstance().externalCacheDir?.path)
        }
    }

    override fun HBRecorderOnStart() {
        stateListener?.onStateChange()
    }

    override fun HBRecorderOnComplete(path: String?) {
        // The listener is told first, then a non-null path goes to TaskManager; the EventBus event
        // is posted even when path is null.
        stateListener?.onComplete(path)
        if (path != null) {
            File("/sdcard/app_upload_test_only.mp4")
            TaskManager.getInstance().updateTask(path)
        }
        // 306: recording completed
        EventBus.getDefault().post(Event(306, path))
    }

    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        stateListener?.onStateChange()
        Log.d("debug", "HBRecorderOnError: $reason")
        LogUtils.file("debug", "HBRecorderOnError: $reason")
    }

    override fun HBRecorderOnStateChange() {
        stateListener?.onStateChange()
    }

    override fun HBRecorderElapsedTimeUpdate(elapsedTime: Long) {
        Log.d("ScreenRecorder", "HBRecorderElapsedTimeUpdate: ")
        // Format as [hh:]mm:ss
        val seconds = elapsedTime / 1000
        // For example, 3725000 ms gives 3725 s, which is 1 hour with 125 s left, so the text is
        // 01:02:05; under an hour the hour part is left out.
        val builder = StringBuilder()
        val hours = seconds / 3600
        val rest = seconds % 3600
        if (hours > 0) {
            builder.append(String.format("%02d", hours))
            builder.append(":")
        }
        val time = builder.append(String.format("%02d", rest / 60)).append(":")
            .append(String.format("%02d", rest % 60)).toString()
        RecordingFloatWindow.getInstance().updateTime(time)
    }

    // 0: not recording, 1: recording, 2: paused
    override fun count(): Int {
        return when {
            recorder == null -> 0
            // Paused is checked first, so it wins over busy when both hold.
            recorder!!.isRecordingPaused -> 2
            recorder!!.isBusyRecording -> 1
            else -> 0
        }
    }
}
