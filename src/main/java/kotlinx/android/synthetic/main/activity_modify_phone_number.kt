/*
 * Same lookups for the phone-number layout, except that its bottom button id is em_bottom_btn
 * rather than ei_bottom_btn. Each read calls findViewById again.
 */
package kotlinx.android.synthetic.main.activity_modify_phone_number

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R

val Activity.amp_item1: View get() = findViewById(R.id.amp_item1)
val Activity.amp_item2: View get() = findViewById(R.id.amp_item2)
val Activity.amp_item3: View get() = findViewById(R.id.amp_item3)
val Activity.em_bottom_btn: View get() = findViewById(R.id.em_bottom_btn)
val Activity.ei_verify_code_tv: TextView get() = findViewById(R.id.ei_verify_code_tv)
