/*
 * Finds the back view, the instruction image and the NestedScrollView by id on each read. The
 * scroll view is typed so that callers can scroll it.
 */
package kotlinx.android.synthetic.main.activity_phone_recording_instruction

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.alrelio.cloud.R

val Activity.ivBack: View get() = findViewById(R.id.ivBack)
val Activity.ivInstruction: ImageView get() = findViewById(R.id.ivInstruction)
val Activity.scrollView: NestedScrollView get() = findViewById(R.id.scrollView)
