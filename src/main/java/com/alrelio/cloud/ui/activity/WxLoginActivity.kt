/*
 * Runs the WeChat sign-in screen: it creates and registers a WeChat API handle, listens on
 * EventBus for the WeChat authorization code sent as Event 321, and hands a non-empty code to
 * LogInPresenter.wxLogin. The outcome arrives through one of two callbacks. handleLoginResult
 * stores the token or routes to real-name verification, while wxBind forwards the WeChat login
 * data to WxBindActivity for phone binding. The EventBus registration made in initData and the
 * refresh receiver registered in initView are both undone in onDestroy.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.rsp.LogInRsp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.bean.rsp.WxLoginRsp
import com.alrelio.cloud.ui.mvp.contract.LogInContract
import com.alrelio.cloud.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.base.BasePresenterActivity
import app.base.Event
import app.mvp.presenter.LogInPresenter
import app.ui.listener.WxLoginAgreementClick
import app.ui.listener.WxLoginBackListener
import app.ui.listener.WxLoginCheckListener
import app.ui.listener.WxLoginClickListener
import app.ui.listener.WxLoginCloseListener
import app.ui.listener.WxLoginPrivacyListener
import app.ui.listener.WxRegisterReceiver
import b.z.AppHelper

import kotlinx.android.synthetic.main.activity_wx_log_in.*

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class WxLoginActivity : BasePresenterActivity<LogInPresenter>(), LogInContract.View {

    /**
     * Nullable because it is only created in initView.
     */
    var wxApi: IWXAPI? = null
    /**
     * Built with this activity when the activity is constructed, and registered in initView for
     * the WeChat refresh action.
     */
    private val refreshReceiver = WxRegisterReceiver(this)

    /**
     * 页面和presenter初始化完成
     */
    override fun initData() {
        //注册eventbus监听,用于监听微信的code
        EventBus.getDefault().register(this)
    }

    /**
     * 绘制view之前,初始化view并设置监听
     */
    override fun initView() {
        setStatusBarTheme(true)
        wx_login.setOnClickListener(WxLoginClickListener(this))
        iv_back_wx.setOnClickListener(WxLoginCloseListener(this))
        wx_no_login.setOnClickListener(WxLoginBackListener(this))
        tvAgreement1_wx.setOnClickListener(WxLoginAgreementClick(this))
        tvAgreement2_wx.setOnClickListener(WxLoginPrivacyListener(this))
        checkbox_wx.setOnCheckedChangeListener(WxLoginCheckListener(this))

        tvAgreement1_wx.setTextColor(getColor(R.color.color_blue_4382ff))
        tvAgreement2_wx.setTextColor(getColor(R.color.color_blue_4382ff))

        //设置文字下划线
        underlineText(tvAgreement1_wx)
        underlineText(tvAgreement2_wx)
        // Starts disabled regardless of the checkbox's initial state.
        wx_login.isEnabled = false
        // The third argument true turns on signature checking, and the API is then registered
        // under the same app id.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        //注册微信刷新广播
        val filter = IntentFilter()
        filter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        registerReceiver(refreshReceiver, filter)
    }


    /**
     * 接收code消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Delivered on the main thread, so it may call finish and the presenter directly; codes
        // other than 321 are ignored.
        when (event.code) {
            321 -> {
                //微信登录结果回调
                val code = event.message
                LogUtils.e("code: $code")
                // A null or empty code closes the screen without calling the presenter.
                if (TextUtils.isEmpty(code)) {
                    finish()
                } else {
                    (presenter as LogInPresenter).wxLogin(code)
                }
            }
        }
    }


    override fun onDestroy() {
        // Paired with the register calls in initData and initView.
        EventBus.getDefault().unregister(this)
        // Throws IllegalArgumentException if initView never registered the receiver.
        unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    override fun handleLoginResult(rsp: LogInRsp?, rsp1: UserInfoRsp?) {
        if (rsp == null) {
            return
        }

        if (rsp.isSuccess()) {
            val spUtils = SPUtils.getInstance()
            val oldPhone = spUtils.getString("key_auth_user")
            // Unlike WxBindActivity, the phone comes from the user info response, defaulting to an
            // empty string when it is absent.
            val mobile = rsp1?.data?.phoneNumber ?: ""
            val isAuth = rsp1?.data?.authStatus == 1
            // Routes to RealNameVerificationActivity when authStatus is 1 and the phone differs
            // from key_auth_user, passing the token instead of storing it; otherwise the token is
            // saved and Event 312 announces the login.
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
            finish()
        } else {
            // Failures show the server message and keep the screen open for another attempt.
            ToastUtils.showShort(rsp.message)
        }
    }

    fun underlineText(textView: TextView) {
        // Assigning flags replaces every existing paint flag with the underline flag alone, so
        // anti-aliasing is switched back on in the next line.
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }

    override fun createPresenter(): LogInPresenter {
        return LogInPresenter()
    }

    override fun handleSendSmsResult(result: CommonResult?) {
    }

    override fun showLoadingView(isLoading: Boolean) {
        showLoading(isLoading)
    }

    override fun wxBind(rsp: WxLoginRsp) {
        // Hides the loading view before leaving the screen.
        showLoading(false)
        val data = rsp.data
        val intent = Intent(this@WxLoginActivity, WxBindActivity::class.java)
        // WxBindActivity reads this extra back as a Parcelable under the same key.
        intent.putExtra("WX_LOGIN_DATA", data)
        startActivity(intent)
        // Finishing keeps this screen from being left beneath the bind screen.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wx_log_in
    }
}
