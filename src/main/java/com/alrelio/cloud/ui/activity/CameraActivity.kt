/*
 * Shows the activity_camera layout and does no setup; every lifecycle hook is empty.
 */
package com.alrelio.cloud.ui.activity

import app.base.BaseActivity
import com.alrelio.cloud.R

class CameraActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initPresenter() {

    }

    override fun initData() {
    }

    override fun initView() {
    }
}
