/*
 * Runs one timed evidence video session with the real-time SDK. initView reads the evidence type
 * and id from the intent and picks the session length, initPresenter asks the presenter for room
 * parameters, and handleLiveParameterRsp sets up the shared TRTCCloud, its preview and the
 * buttons, stores the parameters and starts a three-second countdown. When
 * CountDownAnimatorListener finishes the countdown it enters the room, sets startTimeMillis and
 * calls updateLeftTime and startRecording. Each updateLeftTime call posts
 * VideoRecordingStartRunnable on handler one second ahead until the time runs out; it then calls
 * exitRoom, which stops the SDK and finishes, and finish opens HomeActivity.
 */
package com.alrelio.cloud.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.rsp.LiveParameterRsp
import com.alrelio.cloud.ui.mvp.contract.VideoRecordingContract
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.R
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import app.base.BasePresenterActivity
import app.video.recording.listener.RecordingListener
import app.ui.listener.CameraSwitchListener
import app.ui.listener.LiveParameterClick
import app.ui.listener.StopRecordingClickListener2
import app.ui.listener.VideoCountdownScaleListener
import app.ui.listener.VideoRecordingCloseListener
import app.ui.listener.VideoRecordingStartRunnable
import app.mvp.presenter.VideoRecordingPresenter
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat

class VideoRecordingActivity : BasePresenterActivity<VideoRecordingPresenter>(), VideoRecordingContract.View {
    var trtcCloud: TRTCCloud? = null
    var deviceManager: TXDeviceManager? = null
    /**
     * Name of the current recording without extension; for types other than DFSP, startRecording
     * reads its trailing part number back to number the next part.
     */
    var recordFileName: String? = null

    /** DFSP/DFSP_L  */
    var evidenceType: String? = null
    @JvmField
    var evidenceId: Long? = null

    /** 默认15分钟为结束时间  */
    var startTimeMillis = 0L
    /**
     * Session length in ms: 900 000 (15 min) by default, replaced in initView by
     * longDurationMillis, 7 200 000 (120 min), for DFSP_L.
     */
    var durationMillis = DEFAULT_DURATION_MILLI
    val longDurationMillis = 1000L * 60 * 120

    /** 结束时间  */
    val shortDurationMillis = 1000L * 60 * 60

    /** 进房所需的实时音视频参数信息  */
    var liveParameter: LiveParameterRsp? = null

    /** 开始计时器  */
    val handler = Handler(Looper.getMainLooper())

    /**
     * These buttons are made visible only when room parameters arrive in handleLiveParameterRsp.
     */
    override fun initData() {
        findViewById<TextView>(id.ivStop).setOnClickListener(StopRecordingClickListener2(this))
        findViewById<TextView>(id.ivSwitch).setOnClickListener(CameraSwitchListener(this))
    }

    /**
     * Every finish, including the one from exitRoom, opens HomeActivity with key_mode 1 and the
     * evidence id whenever evidenceId is set.
     */
    override fun finish() {
        super.finish()
        val message = "exitRoom: Go back to home $evidenceId"
        Log.d("VideoRecordingActivity", message)
        LogUtils.file("VideoRecordingActivity", message)
        evidenceId?.let {
            // 跳转到首页
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("key_mode", 1)
            intent.putExtra("key_evidence_Id", it)
            startActivity(intent)
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        // Room parameters are requested only if evidenceId is already set, so this relies on
        // initView having run first.
        evidenceId?.let {
            (presenter as VideoRecordingPresenter).getLiveParameter(it)
        }
    }

    /**
     * Offers a retry through LiveParameterClick or a close through VideoRecordingCloseListener;
     * the dialog can also be dismissed with back or a touch outside it.
     */
    override fun handleErrorMsg(message: String?) {
        // 重试监听
        val onRetryListener =
            LiveParameterClick(this)
        // 取消监听
        val cancelListener =
            VideoRecordingCloseListener(this)
        val builder = FzAlertDialog.Builder(this)
        builder.setTitle(R.string.tips)
        builder.message = message
        // 设置重试按钮
        builder.setOkButton(R.string.try_again, onRetryListener)
        // 设置取消按钮
        builder.setCancelButton(R.string.cancel, cancelListener)
        val dialog = builder.show()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun handleLiveParameterRsp(rsp: LiveParameterRsp) {
        // 1.初始化音视频RTC
        trtcCloud = TRTCCloud.sharedInstance(applicationContext)
        if (trtcCloud != null) {
            // The preview that follows starts with frontCamera false, which selects the rear
            // camera.
            trtcCloud?.setListener(RecordingListener(this))
            // TXDeviceManager：摄像头硬件控制（如切换前后置、有级缩放、设置缩放系数、补光灯控制等），用于控制移动端设备。
            deviceManager = trtcCloud?.deviceManager
            // 2.设置本地预览视频
            trtcCloud?.startLocalPreview(false, findViewById<TXCloudVideoView>(id.videoView))
        }
        findViewById<TextView>(id.ivStop).visibility = View.VISIBLE
        findViewById<TextView>(id.ivSwitch).visibility = View.VISIBLE
        // liveParameter must be set before the countdown starts, because CountDownAnimatorListener
        // reads it after the last tick; if it were still null, the room would not be entered and
        // nothing would be recorded.
        this.liveParameter = rsp
        startCountDown(3)
    }

    override fun initView() {
        // 1.设置全屏
        setFullscreenLayout()
        // 2.保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        evidenceType = intent.getStringExtra("key_evidence_type")
        // An absent id becomes 0 rather than null.
        evidenceId = intent.getLongExtra("key_evidence_Id", 0)
        // Only DFSP_L gets the 120-minute length; DFSP and any other type keep 15 minutes.
        if (evidenceType == "DFSP_L") {
            durationMillis = longDurationMillis
        }
        setStatusBarTheme(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_recording
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("VideoRecordingActivity", "onDestroy: exitRoom")
        LogUtils.file("VideoRecordingActivity", "onDestroy: exitRoom")
        // Pending ticks are dropped and the listener is detached before the shared SDK instance is
        // destroyed, so no SDK callback reaches this activity afterwards.
        handler.removeCallbacksAndMessages(null)
        trtcCloud?.setListener(null)
        TRTCCloud.destroySharedInstance()
    }

    override fun createPresenter(): VideoRecordingPresenter {
        return VideoRecordingPresenter()
    }

    /**
     * 退出直播间
     */
    fun exitRoom() {
        Log.d("VideoRecordingActivity", "exitRoom: $evidenceId $trtcCloud")
        LogUtils.file("VideoRecordingActivity", "exitRoom: $evidenceId $trtcCloud")
        // Removes pending VideoRecordingStartRunnable posts so no tick runs after teardown starts.
        handler.removeCallbacksAndMessages(null)
        // Inside apply, exitRoom() resolves to TRTCCloud's own method because the lambda receiver
        // is the innermost implicit receiver, so it is not a recursive call; audio, recording and
        // preview are stopped before the room is left.
        trtcCloud?.apply {
            stopAllRemoteView()
            stopLocalAudio()
            stopLocalRecording()
            stopLocalPreview()
            Log.d("VideoRecordingActivity", "exitRoom: ")
            LogUtils.file("VideoRecordingActivity", "exitRoom: ")
            exitRoom()
        }
        Log.d("VideoRecordingActivity", "exitRoom: call finish")
        LogUtils.file("VideoRecordingActivity", "exitRoom: call finish")
        finish()
    }

    /**
     * 开始倒计时
     *
     * @param seconds 秒
     */
    fun startCountDown(seconds: Int) {
        // 倒计时动画
        val countDownAnimator = ObjectAnimator.ofFloat(0f, 1f)
        // 在播放动画时使用，在动画开始结束时放慢动画速度，在动画中间加速
        countDownAnimator.interpolator = AccelerateDecelerateInterpolator()
        // Each call shows one number and animates 0 to 1 over 1000 ms; the end listener calls back
        // here with seconds - 1 until 1 is reached.
        findViewById<TextView>(id.tvCountDown).text = seconds.toString()
        countDownAnimator.addUpdateListener(
            VideoCountdownScaleListener(this)
        )
        countDownAnimator.addListener(
            CountDownAnimatorListener(
                seconds,
                this
            )
        )
        countDownAnimator.setDuration(1000).start()
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    /**
     * 开始录制
     */
    fun startRecording() {
        val mInterval = "MMdd-HHmm"
        // 录制文件名格式为=收证类型-流水号-录制开始时间-part序号
        val timeString = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat(mInterval))
        // DFSP gets one name per session with no part suffix, e.g. evidenceId 42 gives DFSP-42-
        // followed by the MMdd-HHmm stamp; other types start at part1.
        if (evidenceType == "DFSP") {
            recordFileName = "$evidenceType-$evidenceId-$timeString"
        } else {
            if (TextUtils.isEmpty(recordFileName)) {
                recordFileName = "$evidenceType-$evidenceId-$timeString-part1"
            } else {
                // The next part number is taken from the digits after the last "part" in the
                // previous name, so "...-part1" becomes "...-part2", with a fresh time stamp.
                val oldFileNameNumPart = recordFileName!!.substringAfterLast("part")
                val newFileNameNumPart = oldFileNameNumPart.toInt() + 1
                recordFileName = "$evidenceType-$evidenceId-$timeString-part$newFileNameNumPart"
            }
        }
        // The file sits in the shared Movies directory; any same-named file is deleted and an
        // empty one created, and a failed create is only printed, so startLocalRecording is still
        // called with the path.
        val videoFile = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            ),
            "$recordFileName.mp4"
        )
        Log.d("VideoRecordingActivity", "startRecord: ${videoFile.path}")
        LogUtils.file("VideoRecordingActivity", "startRecord: ${videoFile.path}")
        if (videoFile.exists()) {
            // 删除文件
            videoFile.delete()
        }
        // 创建文件
        try {
            videoFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val params = TRTCCloudDef.TRTCLocalRecordingParams()
        // Records both audio and video to that path; without trtcCloud nothing is recorded.
        params.recordType = TRTCCloudDef.TRTC_RECORD_TYPE_BOTH
        params.filePath = videoFile.path
        params.interval = 10 * 1000
        trtcCloud?.startLocalRecording(params)
    }

    /**
     * 更新倒计时
     */
    fun updateLeftTime() {
        if (startTimeMillis < 0) startTimeMillis = 0
        val timeMillis = System.currentTimeMillis() - startTimeMillis
        // Only DFSP and DFSP_L are timed; for any other type the label is left alone and no
        // further tick is posted.
        if (evidenceType == "DFSP" || evidenceType == "DFSP_L") {
            var leftTime = durationMillis - timeMillis
            // DFSP ends once its time is used up, while DFSP_L ends 30 000 ms early: with 7 200
            // 000 total and 7 170 000 elapsed, leftTime is 30 000, so the session exits at 119.5
            // minutes.
            if (evidenceType == "DFSP" && leftTime <= 0 || (evidenceType == "DFSP_L") && leftTime <= 30000) {
                val message = "updateLeftTime: exitRoom $evidenceType"
                Log.d("VideoRecordingActivity", message)
                LogUtils.file("VideoRecordingActivity", message)
                exitRoom()
                // After exit the label is forced to show zero.
                leftTime = 0
            } else {
                // While time remains, each call posts one VideoRecordingStartRunnable, one second
                // ahead.
                handler.postDelayed(VideoRecordingStartRunnable(this), 1000)
            }
            // 更新倒计时文案
            var countText: String? = null
            if (leftTime >= 0) {
                //显示单位数不超过5（防越界）
                var serialNum = 2
                serialNum = if (serialNum < 5) serialNum else 5
                val time = arrayOf("分钟", "秒")
                val unit = intArrayOf(1000 * 60, 1000)
                var timeTotal = leftTime

                // Zero prints as 0 followed by the last unit, 秒.
                if (timeTotal == 0L) {
                    countText = "0" + time[serialNum - 1]
                } else {
                    val timeSb = StringBuilder()
                    var i = 0
                    // Each unit takes its whole count and leaves the rest to the next one, and any
                    // sub-second remainder is dropped; 754 300 ms gives 12分钟 (720 000) then 34秒
                    // (34 000), so 12分钟34秒.
                    while (i < serialNum) {
                        if (timeTotal >= unit[i]) {
                            val thisTime = timeTotal / unit[i]
                            timeTotal -= unit[i] * thisTime
                            timeSb.append(thisTime).append(time[i])
                        }
                        i++
                    }
                    countText = timeSb.toString()
                }
            }
            findViewById<TextView>(id.tvLeftTime).text = "剩余$countText"
        }
    }

    companion object {
        private const val DEFAULT_DURATION_MILLI = 1000L * 60 * 15
        const val defaultCode = 0

        @JvmStatic
        fun start2(
            context: Context,
            evidenceType: String?,
            evidenceId: Long?
        ) {
            // The extras use the keys initView reads; a null evidenceId ends up as 0 there.
            val intent = Intent(
                context,
                VideoRecordingActivity::class.java
            )
            intent.putExtra("key_evidence_type", evidenceType)
            intent.putExtra("key_evidence_Id", evidenceId)
            context.startActivity(intent)
        }
    }
}
