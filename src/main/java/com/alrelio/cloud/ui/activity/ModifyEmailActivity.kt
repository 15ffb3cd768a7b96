/*
 * Shows the bound email and a form for a new email and its verification code. Taps on the code
 * label go to ModifyEmailSendListener, and taps on the bottom button go to ModifyEmailVerifyClick,
 * each given this activity. updateVerifyCodeState switches between idle and a 60-second countdown.
 * VerifyCodeCountdown draws that countdown from an end time kept in the label's tag.
 */
package com.alrelio.cloud.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.ui.listener.ModifyEmailSendListener
import app.ui.listener.ModifyEmailVerifyClick
import app.ui.check.EditItemHolder
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.R
import kotlinx.android.synthetic.main.activity_modify_email_number.*
import java.lang.ref.WeakReference

class ModifyEmailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_email_number
    }

    lateinit var item2: EditItemHolder
    lateinit var item3: EditItemHolder
    var sending = false

    var countdownTask: VerifyCodeCountdown? = null

    private val countdownMillis = 1 * 60 * 1000; // 60秒

    override fun initView() {
        var email = FzApp.getInstance().getUserInfo().email
        // isEmpty is true for null as well as "", so a null email is replaced before it becomes
        // the row's text.
        if (TextUtils.isEmpty(email)) {
            email = ""
        }

        run {
            val holder = amp_item1.findViewById<TextView>(com.alrelio.cloud.R.id.ui_name_tv)
            holder.setText("已绑定邮箱");

            val holder2 = amp_item1.findViewById<TextView>(com.alrelio.cloud.R.id.ui_content_tv)
            holder2.setText(email);

            val iconView = amp_item1.findViewById<ImageView>(com.alrelio.cloud.R.id.ui_next_icon)
            iconView.visibility = View.GONE
        }

        run {
            item2 = EditItemHolder(amp_item2, "邮箱", "请输入邮箱地址");
        }
        run {
            item3 = EditItemHolder(amp_item3, "验证码", "请输入验证码");
        }
        run {
            ei_bottom_btn.setOnClickListener(ModifyEmailVerifyClick(this))
        }
        run {
            ei_verify_code_tv.setOnClickListener(ModifyEmailSendListener(this))

        }

    }

    /**
     * false disables the bottom button, cancels any pending tick and starts a new countdown. true
     * re-enables the button, restores the label and cancels the tick. Because the old task is
     * always removed first, at most one countdown is posted at a time.
     */
    fun updateVerifyCodeState(flag: Boolean) {
        if (flag) {
            ei_bottom_btn.isEnabled = flag
            ei_verify_code_tv.setText(R.string.get_sms)
            if (countdownTask != null) {
                ei_verify_code_tv.removeCallbacks(countdownTask)
            }
        } else {
            ei_bottom_btn.isEnabled = flag
            if (countdownTask != null) {
                ei_verify_code_tv.removeCallbacks(countdownTask)
            }
            countdownTask = VerifyCodeCountdown(ei_verify_code_tv)
            // This is now + 60000 ms as a Long. It must be set before posting, because the
            // runnable casts the tag to Long on its first run.
            ei_verify_code_tv.tag = System.currentTimeMillis() + countdownMillis
            ei_verify_code_tv.post(countdownTask)
        }
    }

    override fun initData() {

    }

    override fun initPresenter() {

    }

    /**
     * 倒计时
     */
    class VerifyCodeCountdown(tv: TextView) : Runnable {

        private val textViewRef : WeakReference<TextView>

        init {
            textViewRef = WeakReference<TextView>(tv)
        }

        /**
         * With 60000 ms left it shows "60S", and at 59999 ms integer division gives "59S". At 0 or
         * less it restores and enables the label and stops reposting. If the view has been
         * collected, the loop ends silently.
         */
        override fun run() {
            val textView = textViewRef.get()
            textView?.let { tv ->
                val endTime = tv.tag as Long
                val millis = endTime - System.currentTimeMillis()
                val seconds = millis / 1000;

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
