/*
 * Finds the filing-information form's views by id on each read: two template download views, six
 * text fields, five image views, the views that go with them, the title bar, a failure view and
 * the commit text. Each access repeats the search, so the layout must already be set.
 */
package kotlinx.android.synthetic.main.activity_my_filing_infomation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.WhiteTitleView

/**
 * Typed only as View, so callers can set click listeners but get no widget-specific methods.
 */
val Activity.downTemplatePersonalAttorney: View get() = findViewById(R.id.downTemplatePersonalAttorney)
val Activity.downTemplatePersonalProve: View get() = findViewById(R.id.downTemplatePersonalProve)
val Activity.et_agent_person_name: EditText get() = findViewById(R.id.et_agent_person_name)
val Activity.et_company_name: EditText get() = findViewById(R.id.et_company_name)
val Activity.et_express_person: EditText get() = findViewById(R.id.et_express_person)
val Activity.et_express_type: EditText get() = findViewById(R.id.et_express_type)
val Activity.et_legal_person_name: EditText get() = findViewById(R.id.et_legal_person_name)
val Activity.et_phone_num: EditText get() = findViewById(R.id.et_phone_num)
/**
 * An ImageView, so callers can load a picture into it directly.
 */
val Activity.ivAttorney: ImageView get() = findViewById(R.id.ivAttorney)
val Activity.ivCertificate: ImageView get() = findViewById(R.id.ivCertificate)
val Activity.ivIdCard: ImageView get() = findViewById(R.id.ivIdCard)
val Activity.ivLicense: ImageView get() = findViewById(R.id.ivLicense)
val Activity.ivPersonProve: ImageView get() = findViewById(R.id.ivPersonProve)
/**
 * WhiteTitleView is the app's own class; if the layout has a different view type at this id,
 * reading this property fails with a cast exception.
 */
val Activity.mfiTitleBar: WhiteTitleView get() = findViewById(R.id.mfiTitleBar)
val Activity.proveFail: View get() = findViewById(R.id.proveFail)
val Activity.tvAddAttorney: View get() = findViewById(R.id.tvAddAttorney)
val Activity.tvAddCertificate: View get() = findViewById(R.id.tvAddCertificate)
val Activity.tvAddIdCard: View get() = findViewById(R.id.tvAddIdCard)
val Activity.tvAddLicense: View get() = findViewById(R.id.tvAddLicense)
/**
 * A TextView, unlike the plain-View add buttons here, so its text can be changed.
 */
val Activity.tvCommit: TextView get() = findViewById(R.id.tvCommit)
val Activity.tvPersonProve: View get() = findViewById(R.id.tvPersonProve)
