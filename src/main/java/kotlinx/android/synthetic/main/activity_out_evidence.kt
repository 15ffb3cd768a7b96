/*
 * Finds the ao_tabs tab bar, the ao_viewpager pager and the aoe_back_iv view by id on each read,
 * so the layout must be set first.
 */
package kotlinx.android.synthetic.main.activity_out_evidence

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alrelio.cloud.R
import com.google.android.material.tabs.TabLayout

val Activity.ao_tabs: TabLayout get() = findViewById(R.id.ao_tabs)
val Activity.ao_viewpager: ViewPager get() = findViewById(R.id.ao_viewpager)
val Activity.aoe_back_iv: View get() = findViewById(R.id.aoe_back_iv)
