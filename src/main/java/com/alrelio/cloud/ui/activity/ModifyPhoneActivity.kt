/*
 * Shows the current phone number and a form for a new number and its verification code. The update
 * button passes this activity to ModifyPhoneUpdateClick, and the code label passes it to
 * ModifyPhoneSmsClick. updateVerifyCodeState(false) stores a deadline in the label's tag and posts
 * VerifyCodeCountdown. That runnable ticks once a second until the deadline passes, and
 * updateVerifyCodeState(true) stops it early.
 */
package com.alrelio.cloud.ui.activity

import android.widget.TextView
import app.base.BaseActivity
import app.ui.listener.ModifyPhoneSmsClick
import app.ui.listener.ModifyPhoneUpdateClick
import app.ui.check.ArrowItemHolder
import app.ui.check.EditItemHolder
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.R
import kotlinx.android.synthetic.main.activity_modify_phone_number.*
import java.lang.ref.WeakReference

/**
 * 修改手机号
 */
class ModifyPhoneActivity : BaseActivity() {
    
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_phone_number
    }

    lateinit var phoneItem : ArrowItemHolder

    lateinit var item2: EditItemHolder
    lateinit var item3: EditItemHolder
    var sending = false

    /**
     * Holds the last posted countdown so a later call can remove it from the label's queue.
     */
    var countdownTask: VerifyCodeCountdown? = null
    private val countdownMillis = 1 * 60 * 1000; // 60秒

    override fun initView() {
        setTitle("修改手机号")
        run {
            phoneItem = ArrowItemHolder(
                amp_item1,
                "当前手机号",
                FzApp.getInstance().getUserInfo().phoneNumber, false)
        }
        run {
            item2 = EditItemHolder(amp_item2, "新手机号", "请输入新手机号");
        }
        run {
            item3 = EditItemHolder(amp_item3, "验证码", "请输入验证码");
        }
        run {
            em_bottom_btn.setOnClickListener(ModifyPhoneUpdateClick(this))
        }
        run {
            ei_verify_code_tv.setOnClickListener(ModifyPhoneSmsClick(this))

        }

    }

    /**
     * Removing the old task before posting a new one keeps two runnables from both updating the
     * same label.
     */
    fun updateVerifyCodeState(flag : Boolean) {
        if (flag) {
            em_bottom_btn.isEnabled = flag
            ei_verify_code_tv.setText(R.string.get_sms)
            if (countdownTask != null) {
                ei_verify_code_tv.removeCallbacks(countdownTask)
            }
        } else {
            em_bottom_btn.isEnabled = flag
            if (countdownTask != null) {
                ei_verify_code_tv.removeCallbacks(countdownTask);
            }
            countdownTask = VerifyCodeCountdown(ei_verify_code_tv)
            ei_verify_code_tv.setTag(System.currentTimeMillis() + countdownMillis);
            ei_verify_code_tv.post(countdownTask)
        }
    }

    override fun initData() {

    }

    override fun initPresenter() {

    }
    
    /**
     * Holds the label through a WeakReference so a pending post does not keep it reachable.
     * Reading the tag as Long requires updateVerifyCodeState to have set the deadline first.
     */
    class VerifyCodeCountdown(tv: TextView) : Runnable {

        private val textViewRef : WeakReference<TextView>

        init {
            textViewRef = WeakReference<TextView>(tv)
        }

        override fun run() {
            val textView = textViewRef.get()
            textView?.let { tv ->
                val endTime = tv.tag as Long
                val millis = endTime - System.currentTimeMillis()
                val seconds = millis / 1000;

                // On expiry the label is enabled again and the runnable is not reposted, which
                // ends the loop.
                if (millis <= 0) {
                    tv.setText(R.string.get_sms)
                    tv.isEnabled = true
                } else {
                    val s = seconds.toString() + "S"
                    tv.text = s

                    tv.postDelayed(this, 1000)
                }

            }
        }
    }

}
