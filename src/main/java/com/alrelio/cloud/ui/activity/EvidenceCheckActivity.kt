/*
 * Lets the user type a hash and send it for checking through EvidenceHashQueryClickListener on
 * tvCheck. The activity is its own TextWatcher on editHash, and its afterTextChanged keeps tvCheck
 * enabled only while the trimmed text is non-empty. The presenter from createPresenter does the
 * work, with loading shown through showLoadingView.
 */
package com.alrelio.cloud.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.base.BasePresenterActivity
import app.mvp.presenter.EvidenceCheckPresenter
import app.ui.listener.EvidenceHashQueryClickListener
import b.z.AppHelper
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.rsp.EvidenceCheckRsp
import com.alrelio.cloud.ui.mvp.contract.EvidenceCheckContract
import com.alrelio.cloud.R

class EvidenceCheckActivity : BasePresenterActivity<EvidenceCheckPresenter>(), EvidenceCheckContract.View , TextWatcher{
    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_evidence_check
    }

    override fun initData() {
        findViewById<TextView>(id.tvCheck).setOnClickListener(EvidenceHashQueryClickListener(this))
    }

    override fun initView() {
        setStatusBarTheme(true)
        findViewById<AppCompatEditText>(id.editHash).addTextChangedListener(this)
    }

    override fun createPresenter(): EvidenceCheckPresenter {
        return EvidenceCheckPresenter()
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    override fun handleCheckHashResult(rsp: EvidenceCheckRsp?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs after each edit; trimming means input of only spaces keeps the button disabled. Before
     * the first edit, the button's state comes from the layout.
     */
    override fun afterTextChanged(s: Editable?) {
        val content = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editHash))
        findViewById<TextView>(id.tvCheck).isEnabled = !TextUtils.isEmpty(content)
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
