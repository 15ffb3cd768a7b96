/*
 * Plays the video whose path arrives in the intent extra "extra_data" in an IjkVideoView, with a
 * play button whose icon follows the view's callbacks. initData reads the caller and the path,
 * asks for READ_EXTERNAL_STORAGE when it is missing, shows the save button only when a caller is
 * given, and finishes on an empty path. On back, a caller equal to
 * HomeActivity.javaClass.simpleName receives an EventBus Event with code 306 that carries the
 * path. onPause pauses the player; onDestroy resets and releases it.
 */
package com.alrelio.cloud.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.base.BaseActivity
import app.ui.listener.VideoPlayBackClickListener
import app.ui.listener.VideoPlayCloseListener
import app.ui.listener.VideoPlayToggleClickListener
import com.alrelio.cloud.R.id
import com.alrelio.cloud.ui.view.IjkVideoView
import com.alrelio.cloud.R
import pub.devrel.easypermissions.EasyPermissions
import b.z.AppHelper
import app.base.Event
import org.greenrobot.eventbus.EventBus

class VideoPlayActivity : BaseActivity() {
    companion object {
        @JvmField
        val NONE = 0
    }
    /**
     * onRequestPermissionsResult checks only grantResults, not this code.
     */
    private val permissionRequestCode = 1

    /**
     * Both come from the launching intent in initData. caller controls the save button and the
     * back-press event; videoPath is the path handed to the player view.
     */
    var caller: String? = null
    var videoPath: String? = null

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video
    }

    override fun initPresenter() {
    }

    override fun initData() {
        setContentView(R.layout.activity_play_video)
        val intent = intent
        if (null != intent) {
            caller = intent.getStringExtra("key_caller")
            videoPath = intent.getStringExtra("extra_data")
        }
        // The request is asynchronous, so the setup below goes on without waiting for the user's
        // answer.
        if (!EasyPermissions.hasPermissions(
                this@VideoPlayActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                "需要权限",
                permissionRequestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        //有调用方时才显示保存按钮
        if (TextUtils.isEmpty(caller)) {
            findViewById<TextView>(id.apv_save_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(id.apv_save_tv).visibility = View.VISIBLE
        }
        // Null and empty paths both count as invalid; the activity closes before the view is given
        // a path or a callback.
        if (TextUtils.isEmpty(videoPath)) {
            AppHelper.showToast("无效视频")
            finish()
            return
        }
        findViewById<IjkVideoView>(id.am_ijk_videoview).setPath(
            videoPath
        )

        // Pause and completion show the play icon; prepare and start show the pause icon.
        findViewById<IjkVideoView>(id.am_ijk_videoview).setCallback(object :
            IjkVideoView.VideoViewCallback {
            override fun onVideoPause() {
                findViewById<ImageView>(id.am_play_btn).setImageResource(R.drawable.icon_play)
            }

            override fun onVideoPrepared() {
                findViewById<ImageView>(id.am_play_btn).setImageResource(R.drawable.icon_pause)
            }

            override fun onVideoStart() {
                findViewById<ImageView>(id.am_play_btn).setImageResource(R.drawable.icon_pause)
            }

            override fun onVideComplete() {
                findViewById<ImageView>(id.am_play_btn).setImageResource(R.drawable.icon_play)
            }

        })

        findViewById<ImageView>(id.am_play_btn).setOnClickListener(
            VideoPlayToggleClickListener(this)
        )
        findViewById<TextView>(id.apv_back_tv).setOnClickListener(
            VideoPlayBackClickListener(this)
        )
        findViewById<TextView>(id.apv_save_tv).setOnClickListener(
            VideoPlayCloseListener(this)
        )
    }

    /**
     * The event is posted before super.onBackPressed runs; with any other caller, or none, only
     * the default back handling happens.
     */
    override fun onBackPressed() {
        // 这里取的是 HomeActivity 伴生对象的类名
        if (HomeActivity.javaClass.simpleName.equals(caller)) {
            EventBus.getDefault().post(Event(306, videoPath))
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * It pauses only while the view still holds a player, then calls the callback's onVideoPause
     * directly so the button shows the play icon.
     */
    override fun onPause() {
        super.onPause()
        val mPlayer = findViewById<IjkVideoView>(id.am_ijk_videoview)
        val mediaPlayer = mPlayer.mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.pause()
            mPlayer.callback?.onVideoPause()
        }
    }

    /**
     * 当Activity 被销毁时，如果播放器存在则重置并释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        val mPlayer = findViewById<IjkVideoView>(id.am_ijk_videoview)
        val mediaPlayer = mPlayer.mediaPlayer
        // Setting mediaPlayer to null after release makes later null checks treat the view as
        // having no player; countDownTimer is cancelled only when a player was present.
        if (mediaPlayer != null) {
            mediaPlayer.reset()
            mediaPlayer.release()
            mPlayer.mediaPlayer = null
            val countDownTimer = mPlayer.countDownTimer
            countDownTimer?.cancel()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, at index NONE (0), is checked. An empty array, as when the
        // request is interrupted, counts as a failure.
        if (grantResults.isEmpty() || grantResults[NONE] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "权限授予失败", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "权限授予成功", Toast.LENGTH_SHORT).show()
        }
    }

}
