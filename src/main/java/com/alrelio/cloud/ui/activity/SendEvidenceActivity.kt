/*
 * Lets the user choose whether evidence evidenceId is sent by email or by SMS. initView registers
 * with EventBus, restores the saved choice and attaches listeners that receive this activity.
 * onResume fetches the user info when logged in. EventBus messages with codes 313 and 320 update
 * the email or phone and the shown destination. The subscriber registered in initView is removed
 * in onDestroy.
 */
package com.alrelio.cloud.ui.activity

import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.R
import app.base.Event
import app.network.ApiClient
import app.base.BaseActivity
import app.ui.listener.SendEvidenceAccountBindClick
import app.ui.listener.SendEvidenceSmsCheckListener
import app.ui.listener.SendEvidenceSubmitClick
import app.ui.listener.SendEvidenceTypeCheckListener
import app.ui.listener.SendEvidenceUserCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @description: 发送证据页面
 */
class SendEvidenceActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_send_evidence
    override fun initPresenter() {}

    /**
     * evidenceId is 0 when the intent has no key_evidence_Id. It is a public field for the
     * listener classes.
     */
    @JvmField
    var evidenceId = 0L
    override fun initData() {
        evidenceId = intent.getLongExtra("key_evidence_Id", 0)
    }

    override fun initView() {
        // EventBus refuses to register the same subscriber twice, and the matching unregister
        // happens only in onDestroy.
        EventBus.getDefault().register(this);
        //显示已选中的发送方式
        restoreSendSelection()
        //选取邮箱点击事件
        findViewById<CheckBox>(id.ase_email_checkbox).setOnCheckedChangeListener(
            SendEvidenceSmsCheckListener(this)
        )
        //选取短信点击事件
        findViewById<CheckBox>(id.ase_sms_checkbox).setOnCheckedChangeListener(
            SendEvidenceTypeCheckListener(this)
        )
        // Both the modify text and the bottom button pass this activity to their listeners. The
        // listeners can read the public fields.
        findViewById<TextView>(id.ase_modify_tv).setOnClickListener(
            SendEvidenceAccountBindClick(this)
        )
        findViewById<TextView>(id.ase_bottom_btn).setOnClickListener(
            SendEvidenceSubmitClick(
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread so the TextView can be updated. Each code expects a String
     * message, and any other type fails the cast. Codes other than 313 and 320 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        when (event.code) {
            313 -> {
                email = event.message as String
                findViewById<TextView>(id.ase_path_tv).setText(email)
            }
            320 -> {
                phoneNumber = event.message as String
                findViewById<TextView>(id.ase_path_tv).setText(phoneNumber)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The user info is fetched again on each resume, but only while logged in, and the result
        // goes to SendEvidenceUserCallback.
        if (b.z.AppHelper.isLoggedIn()) {
            //有登录，拉取用户绑定信息
            ApiClient.ApiClientHolder.INSTANCE.api
                .userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendEvidenceUserCallback(this))
        }
    }

    /**
     * email and phoneNumber are nullable. They are first filled from the app's cached user info
     * and later replaced by events.
     */
    @JvmField
    var email: String? = null

    @JvmField
    var phoneNumber: String? = null
    /**
     * Runs before the checkbox listeners are attached in initView, so checking a box here does not
     * trigger those listeners.
     */
    fun restoreSendSelection() {
        email = FzApp.getInstance().userInfo.email
        phoneNumber = FzApp.getInstance().userInfo.phoneNumber
        // The default is -1. An unset preference matches neither branch, so both boxes stay
        // unchecked and no destination is shown. Stored value 0 selects email, and 1 selects SMS.
        val sendType = SPUtils.getInstance().getInt("key_send_evidence_type", -1)
        when (sendType) {
            0 -> {
                findViewById<CheckBox>(id.ase_email_checkbox).setChecked(true)
                findViewById<TextView>(id.ase_path_tv).setText(email)
            }
            1 -> {
                findViewById<CheckBox>(id.ase_sms_checkbox).setChecked(true)
                findViewById<TextView>(id.ase_path_tv).setText(phoneNumber)
            }
        }
    }
    companion object {
        const val DEFAULT_SEND_TYPE = 0
    }
}
