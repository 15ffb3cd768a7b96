/*
 * Finds the web-recording start form's views by id on each read: two type checkboxes, a container,
 * name and description fields, several action views, an error text, and the location, name and
 * title texts.
 */
package kotlinx.android.synthetic.main.activity_start_web_recording

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.alrelio.cloud.R

/**
 * Typed as CompoundButton, so either a CheckBox or a RadioButton in the layout works and isChecked
 * is available.
 */
val Activity.checkType1: CompoundButton get() = findViewById(R.id.checkType1)
val Activity.checkType2: CompoundButton get() = findViewById(R.id.checkType2)
/**
 * A ViewGroup, so children can be added to it.
 */
val Activity.container: ViewGroup get() = findViewById(R.id.container)
val Activity.editDesc: EditText get() = findViewById(R.id.editDesc)
val Activity.editName: EditText get() = findViewById(R.id.editName)
val Activity.tvAdd: View get() = findViewById(R.id.tvAdd)
val Activity.tvBatch: View get() = findViewById(R.id.tvBatch)
val Activity.tvError1: TextView get() = findViewById(R.id.tvError1)
val Activity.tvInstruction: View get() = findViewById(R.id.tvInstruction)
val Activity.tvLocation: TextView get() = findViewById(R.id.tvLocation)
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.tvPay: View get() = findViewById(R.id.tvPay)
val Activity.tvPayFree: View get() = findViewById(R.id.tvPayFree)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
