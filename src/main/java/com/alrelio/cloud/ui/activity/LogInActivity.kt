/*
 * Signs a user in with a phone number and a six-digit SMS code, or with a code that arrives as an
 * EventBus event and is passed to the presenter's wxLogin. Text watchers and the agreement
 * checkbox keep the SMS button and tvLogin enabled only for valid input. setSmsButtonState drives
 * a 60-second countdown on the SMS button through CountdownRunnable. Presenter callbacks store the
 * token and post Event 312, route to RealNameVerificationActivity or WxBindActivity, or re-enable
 * the SMS button on failure. EventBus, the refresh receiver and the countdown are released in
 * onDestroy.
 */
package com.alrelio.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import app.base.BasePresenterActivity
import app.base.Event
import app.mvp.presenter.LogInPresenter
import app.ui.listener.AgreementCheckedListener
import app.ui.listener.LogInBackClickListener
import app.ui.listener.LogInRegisterReceiver
import app.ui.listener.LogInSubmitClickListener
import app.ui.listener.PrivacyClickListener
import app.ui.listener.SendSmsCodeListener
import app.ui.listener.UserAgreementClickListener
import app.ui.listener.WxLoginClickListener2
import b.z.AppHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.rsp.LogInRsp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.bean.rsp.WxLoginRsp
import com.alrelio.cloud.ui.mvp.contract.LogInContract
import com.alrelio.cloud.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LogInActivity : BasePresenterActivity<LogInPresenter>(), LogInContract.View, TextWatcher {
    /**
     * The countdown posted on the SMS button; cancelCountdown removes it from the button's queue.
     */
    var countdownTask: CountdownRunnable? = null

    var wxApi: IWXAPI? = null
    /**
     * Registered for the refresh broadcast in initView and unregistered in onDestroy.
     */
    private val refreshReceiver = LogInRegisterReceiver(this)
    override fun getLayoutId(): Int {
        return R.layout.activity_log_in
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        findViewById<Button>(id.buttonSms).setOnClickListener(SendSmsCodeListener(this))
        findViewById<TextView>(id.tvLogin).setOnClickListener(LogInSubmitClickListener(this))
    }

    /**
     * A null result does nothing. A success always finishes the screen, either through real-name
     * verification or after saving the token, and a failure resets the SMS button.
     */
    override fun handleLoginResult(result: LogInRsp?, rsp: UserInfoRsp?) {
        if (result != null) {
            if (result.isSuccess) {
                // Stays empty when rsp, its data or its phone number is null.
                var number = ""
                rsp?.data?.phoneNumber?.let {
                    number = it
                }
                val phoneNumber = SPUtils.getInstance().getString("key_auth_user")
                // Example: with authStatus 1, a returned number A and a stored number B, the token
                // and A go to RealNameVerificationActivity. If the stored number is A, or
                // authStatus is anything else, the token is saved under key_token instead,
                // followed by Event 312 and a toast.
                if ((rsp != null) && (rsp.data != null) && (rsp.data.authStatus == 1) && !number.equals(phoneNumber)) {
                    val intent = Intent(this, RealNameVerificationActivity::class.java)
                    intent.putExtra("key_token", result.data)
                    intent.putExtra("key_phone", number)
                    startActivity(intent)
                } else {
                    SPUtils.getInstance().put("key_token", result.data)
                    EventBus.getDefault().post(Event(312))
                    AppHelper.showToast(getString(R.string.log_in_success))
                }
                finish()
            } else {
                // A failed login re-enables the button and stops any running countdown.
                setSmsButtonState(true)
            }
        }
    }

    override fun handleSendSmsResult(result: CommonResult?) {
        // A null or failed send re-enables the SMS button; on success the button is left as it is.
        if (result == null || !result.isSuccess) {
            setSmsButtonState(true)
        }
    }

    override fun initView() {
        setStatusBarTheme(true)
        setImmersiveStatusBar()
        findViewById<ImageView>(id.ivBack).setOnClickListener(LogInBackClickListener(this))
        findViewById<AppCompatEditText>(id.editNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A valid number enables the SMS button and, through setSmsButtonState, restores its
            // text and stops any countdown. An invalid number does the same and then disables the
            // button, so editing the number always ends a running countdown. tvLogin is
            // re-evaluated either way.
            override fun afterTextChanged(s: Editable?) {
                val content = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editNumber))
                val valid = RegexUtils.isMobileSimple(content)
                if (valid) {
                    setSmsButtonState(valid)
                } else {
                    setSmsButtonState(true)
                    findViewById<Button>(id.buttonSms).isEnabled = false
                }
                findViewById<TextView>(id.tvLogin).isEnabled = isFormValid()
            }
        })
        findViewById<AppCompatEditText>(id.editOtp).addTextChangedListener(this)
        findViewById<AppCompatCheckBox>(id.checkbox).setOnCheckedChangeListener(
            AgreementCheckedListener(
                this
            )
        )
        findViewById<TextView>(id.tvAgreement1).setOnClickListener(UserAgreementClickListener(this))
        findViewById<TextView>(id.tvAgreement2).setOnClickListener(PrivacyClickListener(this))

        findViewById<TextView>(id.tvWxLogin).setOnClickListener(WxLoginClickListener2(this))
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        wxApi?.registerApp("YOUR_WX_APP_ID")
        registerReceiver(refreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    override fun onDestroy() {
        // Stops the countdown so no further ticks are posted on the button.
        cancelCountdown()
        // This matches the register call in initData, and the receiver the one in initView.
        EventBus.getDefault().unregister(this)
        unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Watches only editOtp. Example: a valid number plus a 6-character code hides the keyboard,
     * but tvLogin also needs the checkbox, so it can stay disabled.
     */
    override fun afterTextChanged(s: Editable?) {
        val content = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editNumber))
        val valid = RegexUtils.isMobileSimple(content)
        findViewById<TextView>(id.tvLogin).isEnabled = isFormValid()
        val otp = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editOtp))
        if (otp.length == 6 && valid) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Code 321 carries a login code in message: an empty message closes the screen, and
        // otherwise the code goes to the presenter's wxLogin. Other codes are ignored.
        if (event.code == 321) {
            val code = event.message
            // Logs only whether a code is present, not the code itself.
            LogUtils.e("code received: ${!TextUtils.isEmpty(code)}")
            if (TextUtils.isEmpty(code)) {
                finish()
                return
            } else {
                (presenter as LogInPresenter).wxLogin(code)
            }
        }
    }


    override fun createPresenter(): LogInPresenter {
        return LogInPresenter()
    }

    /**
     * True only for a number passing RegexUtils.isMobileSimple, a trimmed code of exactly 6
     * characters and a checked agreement box.
     */
    fun isFormValid(): Boolean {
        val number = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editNumber))
        val otp = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editOtp))
        return !TextUtils.isEmpty(number) && !TextUtils.isEmpty(otp) && otp.length == 6
                && RegexUtils.isMobileSimple(number) && findViewById<AppCompatCheckBox>(id.checkbox).isChecked
    }

    /**
     * true enables the button, restores the get_sms text and stops the countdown. false disables
     * it, replaces any running countdown, stores a deadline in the button's tag and posts a new
     * CountdownRunnable at once.
     */
    fun setSmsButtonState(enable: Boolean) {
        findViewById<Button>(id.buttonSms).isEnabled = enable
        if (enable) {
            findViewById<Button>(id.buttonSms).setText(R.string.get_sms)
            cancelCountdown()
        } else {
            cancelCountdown()
            countdownTask = CountdownRunnable(findViewById(id.buttonSms))
            // The tag must be a Long because CountdownRunnable casts it. Example: now = 1,000,000
            // gives a deadline of 1,060,000.
            findViewById<Button>(id.buttonSms).tag = System.currentTimeMillis() + 60_000
            findViewById<Button>(id.buttonSms).post(countdownTask)
        }
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    fun cancelCountdown() {
        if (countdownTask != null) {
            findViewById<Button>(id.buttonSms).removeCallbacks(countdownTask)
        }
    }

    /**
     * Hides loading, passes rsp.data to WxBindActivity under WX_LOGIN_DATA and closes this screen.
     */
    override fun wxBind(rsp: WxLoginRsp) {
        showLoading(false)
        val data = rsp.data
        val intent = Intent(this, WxBindActivity::class.java)
        intent.putExtra("WX_LOGIN_DATA", data)
        startActivity(intent)
        finish()
    }

    /**
     * Holds the button weakly and does nothing once it is gone. Each run reads the deadline from
     * the tag: with 59,400 ms left it shows "59S" and reposts after 1000 ms, and at zero or below
     * it restores get_sms and re-enables the button.
     */
    class CountdownRunnable(tv: Button) : Runnable {
        var buttonRef = WeakReference<Button>(tv)
        override fun run() {
            buttonRef.get()?.apply {
                var remain = (tag as Long) - System.currentTimeMillis()
                if (remain <= 0L) {
                    setText(R.string.get_sms)
                    isEnabled = true
                } else {
                    setText("${remain / 1000}S")
                    postDelayed(this@CountdownRunnable, 1000)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        fun start(context: Context) {
            context.apply {
                val intent = Intent(context, LogInActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
