/*
 * Sets up the About screen. The header title is the app name plus a fixed version string. Five
 * reusable rows get labels and their arrow icon, and each row is wired to its own click listener,
 * which receives this activity. All setup happens in initView; initPresenter and initData are
 * empty.
 */
package com.alrelio.cloud.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.listener.AboutUpgradeClick
import app.ui.listener.AboutUploadLogListener
import app.ui.listener.AboutUserAgreementClick
import app.base.BaseActivity
import app.ui.listener.ContactUsClickListener
import app.ui.listener.PrivacyPolicyClickListener
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R

class AboutActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initPresenter() {
    }

    override fun initData() {
    }

    override fun initView() {
        // The same id also exists inside each item row, so this activity-level lookup finds
        // whichever view with that id comes first in the layout. The version is a literal and must
        // be edited by hand.
        findViewById<TextView>(id.ai_title_tv).text = getString(
            R.string.alrelio_cloud
        ) + " 1.0.9"
        setTitle(getString(R.string.about_us))
        // Each row is looked up by its own id, and its children are then searched within that row,
        // so the shared ids ai_title_tv and ai_next_icon resolve to that row's views.
        val item1 = findViewById<View>(id.aa_item1)
        item1.findViewById<TextView>(id.ai_title_tv).text = getString(
            R.string.check_app_update
        )
        // The next icon is made visible in code for every row.
        item1.findViewById<ImageView>(id.ai_next_icon).visibility = View.VISIBLE

        val item2 = findViewById<View>(id.aa_item2)
        item2.findViewById<TextView>(id.ai_title_tv).text = getString(R.string.user_agreement)
        item2.findViewById<ImageView>(id.ai_next_icon).visibility = View.VISIBLE

        val item3 = findViewById<View>(id.aa_item3)
        item3.findViewById<TextView>(id.ai_title_tv).text = getString(R.string.privacy)
        item3.findViewById<ImageView>(id.ai_next_icon).visibility = View.VISIBLE

        val item4 = findViewById<View>(id.aa_item4)
        item4.findViewById<TextView>(id.ai_title_tv).text = getString(R.string.upload_log)
        item4.findViewById<ImageView>(id.ai_next_icon).visibility = View.VISIBLE

        val item5 = findViewById<View>(id.aa_item5)
        item5.findViewById<TextView>(id.ai_title_tv).text = getString(R.string.contact_us)
        item5.findViewById<ImageView>(id.ai_next_icon).visibility = View.VISIBLE

        // Every listener gets this activity; wiring order does not matter, so item1 being last has
        // no effect.
        item2.setOnClickListener(AboutUserAgreementClick(this))
        item3.setOnClickListener(PrivacyPolicyClickListener(this))
        item4.setOnClickListener(AboutUploadLogListener(this))
        item5.setOnClickListener(ContactUsClickListener(this))

        item1.setOnClickListener(AboutUpgradeClick(this))
    }
}
