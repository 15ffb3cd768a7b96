/*
 * Finds the BlueTitleView title bar by id each time it is read.
 */
package kotlinx.android.synthetic.main.activity_out_evidence_list_v2

import android.app.Activity
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.BlueTitleView

val Activity.titleBar: BlueTitleView get() = findViewById(R.id.titleBar)
