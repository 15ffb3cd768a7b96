/*
 * Binds an email address. Two EditItemHolder rows take the address and the code. The submit button
 * and the send-code text hand their work to VerifyEmailClickListener and SendEmailClickListener.
 * setVerifyState switches between an idle state and a 60-second countdown shown on the send-code
 * text. The countdown keeps its end time in that view's tag and reruns itself every second until
 * the time has passed.
 */
package com.alrelio.cloud.ui.activity

import android.widget.TextView
import app.base.BaseActivity
import app.ui.listener.SendEmailClickListener
import app.ui.listener.VerifyEmailClickListener
import app.ui.check.EditItemHolder
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R
import java.lang.ref.WeakReference

/**
 * 邮箱绑定Activity
 */
class BindEmailActivity : BaseActivity() {

    lateinit var item2: EditItemHolder

    lateinit var codeItem: EditItemHolder

    //倒计时任务
    var countdownTask: CountdownRunnable? = null
    /**
     * 60,000 ms, added to the current time to get the end time stored in the tag.
     */
    val countdownMillis = 60 * 1000

    //当前是否正在验证
    var isVerifying = false
    override fun getLayoutId(): Int {
        return R.layout.activity_bind_email_number
    }

    override fun initPresenter() {
    }

    override fun initData() {
    }

    override fun initView() {
        item2 = EditItemHolder(findViewById(id.abe_item2), "邮箱", "请输入邮箱地址")
        codeItem = EditItemHolder(findViewById(id.abe_item3), "验证码", "30分钟内有效")

        //这里的点击事件是个提交事件
        findViewById<TextView>(id.ei_bottom_btn).setOnClickListener(VerifyEmailClickListener(this))
        findViewById<TextView>(id.ei_verify_code_tv).setOnClickListener(SendEmailClickListener(this))
    }

    /**
     * 设置验证码发送状态
     */
    fun setVerifyState(verifyState: Boolean) {
        // The submit button is enabled exactly when verifyState is true.
        findViewById<TextView>(id.ei_bottom_btn).isEnabled = verifyState

        if (verifyState) {
            findViewById<TextView>(id.ei_verify_code_tv).setText(R.string.get_sms)
            // Restores the label and removes any pending countdown tick, so the countdown stops.
            countdownTask?.let { findViewById<TextView>(id.ei_verify_code_tv).removeCallbacks(it) }
        } else {
            // Cancels a running countdown first so two runnables never tick on the same view.
            countdownTask?.let { findViewById<TextView>(id.ei_verify_code_tv).removeCallbacks(it) }
            countdownTask = CountdownRunnable(findViewById(id.ei_verify_code_tv))
            // The tag must be set before posting because run casts it to Long. Example: called at
            // time T, the tag is T+60000 and the first tick shows "60S".
            findViewById<TextView>(id.ei_verify_code_tv).tag = System.currentTimeMillis() + countdownMillis
            findViewById<TextView>(id.ei_verify_code_tv).post(countdownTask)
        }
    }

    /**
     * Holds only a weak reference, so a pending tick does not keep the TextView alive; once it is
     * gone, run does nothing and stops rescheduling.
     */
    class CountdownRunnable(tv: TextView) : Runnable {
        val textRef = WeakReference(tv)

        override fun run() {
            textRef.get()?.let { tv ->
                val endTime = tv.tag as Long
                val curTime = System.currentTimeMillis()
                // Integer division truncates: 59,400 ms left shows "59S", and 400 ms shows "0S"
                // until the next tick resets the label.
                val leftTime = endTime - curTime
                if (leftTime <= 0) {
                    tv.setText(R.string.get_sms)
                    tv.isEnabled = true
                } else {
                    //设置文字
                    tv.text = "${leftTime / 1000}S"
                    //再次执行
                    tv.postDelayed(this, 1000)
                }
            }
        }
    }
}
