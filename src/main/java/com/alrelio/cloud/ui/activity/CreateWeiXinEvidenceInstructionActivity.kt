/*
 * Shows a fixed instruction layout in fullscreen; all other lifecycle hooks are empty, so there is
 * no data, presenter or click handling.
 */
package com.alrelio.cloud.ui.activity

import app.base.BaseActivity
import com.alrelio.cloud.R

class CreateWeiXinEvidenceInstructionActivity : BaseActivity() {
    override fun initView() {

    }

    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_create_wei_xin_evidence_instruction
    }

    override fun initPresenter() {

    }

    override fun initData() {

    }
}
