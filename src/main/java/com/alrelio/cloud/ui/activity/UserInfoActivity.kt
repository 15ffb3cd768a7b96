/*
 * Shows the signed-in user's profile in four ArrowItemHolder rows and offers two bottom actions.
 * It gives BaseActivity its layout, its view setup and its data setup through overrides. initData
 * reads cached user data from FzApp; when none is cached, it opens LogInActivity and finishes.
 * onResume fetches fresh user info on an IO thread and delivers it to UserInfoSubscriber on the
 * main thread. onClick handles the second bottom button: it clears the stored token and the cached
 * user, then restarts at HomeActivity.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import app.ui.check.ArrowItemHolder
import app.network.ApiClient
import app.base.BaseActivity
import app.ui.listener.EmailSettingsClickListener
import app.ui.listener.LogoutDialogClickListener
import app.ui.listener.ModifyPhoneClickListener
import app.ui.listener.UserInfoNoopClickListener
import app.ui.listener.UserInfoSubscriber
import com.alrelio.cloud.R.id
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.UserInfoRsp
import com.alrelio.cloud.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class UserInfoActivity : BaseActivity(), View.OnClickListener {
    companion object {
        @JvmField
        val ZERO = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initPresenter() {
    }

    /**
     * Assigned in initData; if initData leaves early for the login screen, these stay unassigned,
     * and any read of them would throw.
     */
    lateinit var name: ArrowItemHolder
    lateinit var idNumber: ArrowItemHolder
    lateinit var phone: ArrowItemHolder
    lateinit var email: ArrowItemHolder

    /**
     * Both bottom buttons are shown and given listeners only when b.z.AppHelper.isLoggedIn() returns true.
     * Otherwise both are hidden.
     */
    override fun initView() {
        if (b.z.AppHelper.isLoggedIn()) {
            findViewById<TextView>(id.aui_bottom_btn).visibility = View.VISIBLE
            findViewById<TextView>(id.aui_bottom_btn).setOnClickListener(
                LogoutDialogClickListener(this)
            )
            findViewById<TextView>(id.aui_bottom_btn2).visibility = View.VISIBLE
            findViewById<TextView>(id.aui_bottom_btn2).setOnClickListener(this)
        } else {
            findViewById<TextView>(id.aui_bottom_btn).visibility = View.GONE
            findViewById<TextView>(id.aui_bottom_btn2).visibility = View.GONE
        }
    }


    /**
     * When no user data is cached, it returns right after finish(), so no rows or listeners are
     * set up.
     */
    public override fun initData() {
        val userInfoData: UserInfoRsp.Data? = FzApp.getInstance().getUserInfo()
        if (userInfoData == null) {
            startActivity(Intent(this, LogInActivity::class.java))
            finish()
            return
        }
        //初始化界面上面的数据，根据用户是否登录来展示内容
        name = ArrowItemHolder(findViewById(id.au_item1), "姓名", userInfoData!!.fullName, false)
        idNumber =
            ArrowItemHolder(findViewById(id.au_item2), "身份证", userInfoData.idNumber, false)
        phone =
            ArrowItemHolder(findViewById(id.au_item3), "电话", userInfoData.phoneNumber, true)
        email = ArrowItemHolder(findViewById(id.au_item4), "邮箱", userInfoData.email, true)
        // 给控件添加绑定
        findViewById<TextView>(id.aui_bottom_btn).setOnClickListener(UserInfoNoopClickListener.INSTANCE)
        findViewById<View>(id.au_item3).setOnClickListener(ModifyPhoneClickListener(this))
        // The email listener gets the same UserInfoRsp.Data instance read from FzApp above.
        findViewById<View>(id.au_item4).setOnClickListener(
            EmailSettingsClickListener(
                userInfoData,
                this
            )
        )
    }

    /**
     * Only aui_bottom_btn2 uses this listener, so v is not checked. The button is disabled first
     * so a second tap cannot rerun the steps. Then key_has_been_login is set true, key_token is
     * removed, the cached user is cleared, and every activity is finished before HomeActivity
     * starts.
     */
    override fun onClick(v: View?) {
        findViewById<TextView>(id.aui_bottom_btn2).setEnabled(false)
        SPUtils.getInstance().put("key_has_been_login", true)
        SPUtils.getInstance().remove("key_token")
        FzApp.getInstance().setUserInfo(null)
        ActivityUtils.finishAllActivities()
        startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * User info is requested again on each resume, but only when b.z.AppHelper.isLoggedIn() is true. Changes
     * made on other screens show up when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        if (b.z.AppHelper.isLoggedIn()) {
            ApiClient.ApiClientHolder.INSTANCE.api.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSubscriber(this))
        }
    }
}
