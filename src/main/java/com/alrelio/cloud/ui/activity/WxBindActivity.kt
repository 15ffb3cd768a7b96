/*
 * Binds a WeChat login to a phone number: the activity reads the WeChat login data passed in its
 * intent, then collects a mobile number, a six-digit SMS code and agreement consent before the
 * submit button is enabled. Clicks on the SMS and submit buttons are handled by listener objects
 * built with this activity, and the outcomes arrive through the View callbacks handleSendSmsResult
 * and handleLoginResult. The SMS button's state is shared by the number watcher, those callbacks
 * and setSmsCountdown. setSmsCountdown runs a 60-second countdown on the button, and any running
 * countdown must be cancelled before a new one starts and when the activity is destroyed.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.rsp.LogInRsp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.bean.rsp.WxLoginRsp
import com.alrelio.cloud.ui.mvp.contract.WxBindContract
import com.alrelio.cloud.R

import app.base.BasePresenterActivity
import app.base.Event
import app.mvp.presenter.WxBindPresenter
import app.ui.listener.WxBindAgreementCheckListener
import app.ui.listener.WxBindBackClickListener
import app.ui.listener.WxBindPrivacyClick
import app.ui.listener.WxBindSmsClickListener
import app.ui.listener.WxBindSubmitListener
import app.ui.listener.UserAgreementClickListener2
import b.z.AppHelper

import kotlinx.android.synthetic.main.activity_wx_bind.*

import org.greenrobot.eventbus.EventBus

class WxBindActivity : BasePresenterActivity<WxBindPresenter>(), WxBindContract.View,
    TextWatcher {

    /**
     * Runnable currently posted on buttonSms, kept so cancelCountdown can remove it; it is not
     * cleared after removal.
     */
    var countdownTask: LogInActivity.CountdownRunnable? = null

    /**
     * 微信登录返回的data
     */
    var loginData: WxLoginRsp.WxLoginData? = null



    override fun initData() {
        // Null if the starting intent has no WX_LOGIN_DATA extra; WxLoginActivity.wxBind puts the
        // data under this key.
        loginData = intent.getParcelableExtra("WX_LOGIN_DATA")

        buttonSms.setOnClickListener(WxBindSmsClickListener(this))
        tvLogin.setOnClickListener(WxBindSubmitListener(this))
    }

    override fun initView() {
        setStatusBarTheme(true)
        setImmersiveStatusBar()
        ivBack.setOnClickListener(WxBindBackClickListener(this))

        // Either branch re-enables the SMS button, restores its label and cancels any running
        // countdown, and an invalid number then disables the button again, so every edit to the
        // number ends a countdown in progress.
        editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val isMoblie = RegexUtils.isMobileSimple(AppHelper.trimmedText(editNumber))
                if (isMoblie) {
                    setSmsCountdown(isMoblie)
                } else {
                    setSmsCountdown(true)
                    buttonSms.isEnabled = false
                }
                // Rechecked here as well as in the OTP watcher because validity depends on both
                // fields.
                tvLogin.isEnabled = isInputValid()
            }

        })
        // The activity itself watches the OTP field, and its afterTextChanged below handles those
        // edits.
        editOtp.addTextChangedListener(this)
        checkbox.setOnCheckedChangeListener(WxBindAgreementCheckListener(this))

        tvAgreement1.setOnClickListener(UserAgreementClickListener2(this))
        tvAgreement2.setOnClickListener(WxBindPrivacyClick(this))
    }

    override fun createPresenter(): WxBindPresenter {
        return WxBindPresenter()
    }

    override fun wxBind(rsp: WxLoginRsp) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val isMoblie = RegexUtils.isMobileSimple(AppHelper.trimmedText(editNumber))
        tvLogin.isEnabled = isInputValid()
        // Hides the keyboard once a full six-character code is typed with a valid number, e.g.
        // right after the sixth digit of 123456.
        if (AppHelper.trimmedText(editOtp).length == 6 && isMoblie) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * 短信接口是否请求成功
     */
    override fun handleSendSmsResult(result: CommonResult?) {
        // A null or failed result re-enables the button at once, so another code can be requested
        // without waiting out the countdown.
        if (result == null || !result.isSuccess()) {
            setSmsCountdown(true)
        }
    }

    /**
     * 登录是否请求成功
     */
    override fun handleLoginResult(rsp: LogInRsp?, rsp1: UserInfoRsp?) {
        if (rsp == null) {
            return
        }
        if (rsp.isSuccess()) {
            val spUtils = SPUtils.getInstance()
            // The entered number is compared with the one stored under key_auth_user. When
            // authStatus is 1 and the numbers differ, the token goes to
            // RealNameVerificationActivity instead of being saved; otherwise it is saved under
            // key_token and Event 312 is posted.
            val oldPhone = spUtils.getString("key_auth_user")
            val mobile = AppHelper.trimmedText(editNumber)
            val isAuth = rsp1?.data?.authStatus == 1
            if (isAuth && !mobile.equals(oldPhone)) {
                //调取实名认证界面
                val intent = Intent(this, RealNameVerificationActivity::class.java)
                //存储token
                intent.putExtra("key_token", rsp.data)
                intent.putExtra("key_phone", mobile)
                startActivity(intent)
            } else {
                spUtils.put("key_token", rsp.data)
                EventBus.getDefault().post(Event(312))
                AppHelper.showToast(getString(R.string.log_in_success))
            }
            // Finishes in both success branches.
            finish()
        } else {
            // A failed login releases the SMS button so a fresh code can be requested.
            setSmsCountdown(true)
        }
    }

    override fun showLoadingView(isLoading: Boolean) {
        showLoading(isLoading)
    }

    /**
     * All five conditions must hold; e.g. an OTP of 12345 fails the length check even with a valid
     * number and the box ticked.
     */
    fun isInputValid(): Boolean {
        val mobile = AppHelper.trimmedText(editNumber)
        val otp = AppHelper.trimmedText(editOtp)
        return !TextUtils.isEmpty(mobile)
                && !TextUtils.isEmpty(otp)
                && otp.length == 6
                && RegexUtils.isMobileSimple(mobile)
                && checkbox.isChecked
    }

    /**
     * True resets the button to its enabled get_sms state, while false disables it and starts a
     * new countdown.
     */
    fun setSmsCountdown(enabled: Boolean) {
        buttonSms.isEnabled = enabled
        if (enabled) {
            buttonSms.setText(R.string.get_sms)
            cancelCountdown()
        } else {
            // Cancelling first keeps two runnables from updating the same button.
            cancelCountdown()
            countdownTask = LogInActivity.CountdownRunnable(buttonSms)
            // The tag holds an absolute deadline 60 seconds ahead in milliseconds, e.g. a clock of
            // 1,000,000 gives 1,060,000.
            buttonSms.tag = System.currentTimeMillis() + 60 * 1000L
            buttonSms.post(countdownTask)
        }
    }

    /**
     * Removing the callback stops a pending tick; the button's enabled state and text are left as
     * they are.
     */
    fun cancelCountdown() {
        if (countdownTask != null) {
            buttonSms.removeCallbacks(countdownTask)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wx_bind
    }

    override fun onDestroy() {
        // Removes any pending tick so it does not run against the destroyed activity's button.
        cancelCountdown()
        super.onDestroy()
    }
}
