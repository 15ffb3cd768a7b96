package com.alrelio.cloud.ui.activity

import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.alrelio.cloud.R
import com.alrelio.cloud.R as YunR
import java.text.SimpleDateFormat

class UploadLogActivity : BaseActivity() {

    override fun initViews() {
        findViewById<TextView>(R.id.tvTime).text = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy.MM.dd"))
        findViewById<TextView>(R.id.tvUpload).setOnClickListener(UploadLogShareClick(this))
    }

    override fun getLayoutId(): Int = YunR.layout.activity_upload_log

    override fun initListeners() {
    }

    override fun loadData() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
