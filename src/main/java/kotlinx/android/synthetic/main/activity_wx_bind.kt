/*
 * Finds the WeChat binding form's views by id on each read: the SMS button, the agreement
 * checkbox, the number and code fields, the back view, two agreement views and the login view.
 */
package kotlinx.android.synthetic.main.activity_wx_bind

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import com.alrelio.cloud.R

/**
 * A Button, so its text can be changed.
 */
val Activity.buttonSms: Button get() = findViewById(R.id.buttonSms)
val Activity.checkbox: CompoundButton get() = findViewById(R.id.checkbox)
val Activity.editNumber: EditText get() = findViewById(R.id.editNumber)
val Activity.editOtp: EditText get() = findViewById(R.id.editOtp)
val Activity.ivBack: View get() = findViewById(R.id.ivBack)
val Activity.tvAgreement1: View get() = findViewById(R.id.tvAgreement1)
val Activity.tvAgreement2: View get() = findViewById(R.id.tvAgreement2)
val Activity.tvLogin: View get() = findViewById(R.id.tvLogin)
