/*
 * Finds the WeChat login screen's views by id on each read. The agreement views here are
 * TextViews, so their text can be set, unlike the bind screen's plain Views.
 */
package kotlinx.android.synthetic.main.activity_wx_log_in

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.alrelio.cloud.R

val Activity.checkbox_wx: CompoundButton get() = findViewById(R.id.checkbox_wx)
val Activity.iv_back_wx: View get() = findViewById(R.id.iv_back_wx)
val Activity.tvAgreement1_wx: TextView get() = findViewById(R.id.tvAgreement1_wx)
val Activity.tvAgreement2_wx: TextView get() = findViewById(R.id.tvAgreement2_wx)
val Activity.wx_login: View get() = findViewById(R.id.wx_login)
val Activity.wx_no_login: View get() = findViewById(R.id.wx_no_login)
