/*
 * Finds the home screen's tab bar and pager by id on every read; nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.alrelio.cloud.R
import com.google.android.material.tabs.TabLayout

val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
