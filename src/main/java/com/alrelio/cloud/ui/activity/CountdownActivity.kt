/*
 * Gets ready for screen recording by first making sure the app may draw overlays, then running a
 * 3-2-1 countdown. Each number is one 1-second animation: CountdownScaleListener receives its
 * updates and CountdownEndListener its end. That end listener starts the next number, or after 1
 * it hides the label, asks the system for screen capture consent with request code 375 and shows
 * the recording float window. Overlay permission is requested through the settings screen with
 * request code 0 and checked again on return.
 */
package com.alrelio.cloud.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.provider.Settings
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import app.base.BaseActivity
import app.ui.listener.CountdownScaleListener
import app.ui.clicklisteners.RecordingFloatWindow
import com.blankj.utilcode.util.AppUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R
import b.z.AppHelper

/**
 * 倒计时页面，主要是用来显示倒计时然后开始屏幕录制的
 */
class CountdownActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_countdown
    }

    override fun initPresenter() {
    }

    override fun initView() {
    }

    override fun initData() {
        //没有悬浮窗权限时先跳转到设置页面申请
        if (!Settings.canDrawOverlays(this)){
            // Opens the settings page for this package's overlay permission; the result comes back
            // to onActivityResult with code 0.
            startActivityForResult(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + AppUtils.getAppPackageName())), 0)
        }else{
            startCountdown(3)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0){
            // The permission is read again instead of trusting resultCode; if it is still denied,
            // the screen closes without counting down.
            if (!Settings.canDrawOverlays(this)){
                finish()
            }else{
                startCountdown(3)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * 开启动画
     */
    fun startCountdown(count: Int) {
        // Animates a plain value from 0 to 1; the label's scaling is left to
        // CountdownScaleListener.
        val animator = ObjectAnimator.ofFloat(0f, 1f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        findViewById<TextView>(id.tvCountDown).text = count.toString()
        animator.addUpdateListener(CountdownScaleListener(this))
        // Each number gets a new animator and end listener that carry the count. Example:
        // startCountdown(3) shows 3, 2 and 1 over about three seconds.
        animator.addListener(CountdownEndListener(count, this))
        animator.setDuration(1000).start()
    }

    /**
     * 倒计时结束监听
     */
    class CountdownEndListener(
        private val count: Int,
        private val activity: CountdownActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Counts above 1 chain to the next number; only the final tick reaches the recording
            // branch.
            if (count > 1) {
                activity.startCountdown(count-1)
            } else {
                //执行录制操作

                //隐藏当前View，表示计数变化结束
                AppHelper.setVisible(activity.findViewById<TextView>(id.tvCountDown), false)
                //需要获取权限确定允许之后才能进行下一步操作
                activity.startActivityForResult(
                    activity.getSystemService(MediaProjectionManager::class.java)
                        .createScreenCaptureIntent(),
                    375
                )
                // The float window is shown right after the consent request is launched, without
                // waiting for the user's answer.
                RecordingFloatWindow.getInstance().showFloatWindow()
            }
        }
    }
}
