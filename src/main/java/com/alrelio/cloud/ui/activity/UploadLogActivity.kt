/*
 * Shows today's date formatted as yyyy.MM.dd and attaches UploadLogShareClick to the upload
 * button. There is no presenter or data loading.
 */
package com.alrelio.cloud.ui.activity

import android.widget.TextView
import app.base.BaseActivity
import app.ui.listener.UploadLogShareClick
import com.blankj.utilcode.util.TimeUtils
import com.alrelio.cloud.R
import com.alrelio.cloud.R as YunR
import java.text.SimpleDateFormat

class UploadLogActivity : BaseActivity() {

    override fun initView() {
        findViewById<TextView>(R.id.tvTime).text = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy.MM.dd"))
        findViewById<TextView>(R.id.tvUpload).setOnClickListener(UploadLogShareClick(this))
    }

    override fun getLayoutId(): Int = YunR.layout.activity_upload_log

    override fun initPresenter() {
    }

    override fun initData() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
