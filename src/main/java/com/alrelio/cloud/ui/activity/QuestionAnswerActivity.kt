/*
 * Shows the help-center page, which only inflates its layout and sets its title.
 */
package com.alrelio.cloud.ui.activity

import com.alrelio.cloud.R
import app.base.BaseActivity

/**
 * @description: 帮助中心页面
 */
class QuestionAnswerActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_q_and_a
    override fun initView() {
        setTitle("帮助中心")
    }

    override fun initPresenter() {

    }

    override fun initData() {

    }
}
