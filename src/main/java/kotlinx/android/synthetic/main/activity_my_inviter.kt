/*
 * Finds the inviter screen's bottom button and its two items by id on every read.
 */
package kotlinx.android.synthetic.main.activity_my_inviter

import android.app.Activity
import android.view.View
import com.alrelio.cloud.R

val Activity.ami_bottom_btn: View get() = findViewById(R.id.ami_bottom_btn)
val Activity.ami_item1: View get() = findViewById(R.id.ami_item1)
val Activity.ami_item2: View get() = findViewById(R.id.ami_item2)
