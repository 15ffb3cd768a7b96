/*
 * Finds the tvNotarialOffice and tvNotarialOfficeOffline views by id on each read.
 */
package kotlinx.android.synthetic.main.activity_my_certificate

import android.app.Activity
import android.view.View
import com.alrelio.cloud.R

val Activity.tvNotarialOffice: View get() = findViewById(R.id.tvNotarialOffice)
val Activity.tvNotarialOfficeOffline: View get() = findViewById(R.id.tvNotarialOfficeOffline)
