/*
 * Hosts two OutEvidenceListFragment2 pages for the same folder in a ViewPager whose tabs are
 * linked to the pages. A listener object handles the back button.
 */
package com.alrelio.cloud.ui.activity

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.alrelio.cloud.R

import app.ui.adapter.listener.EvidenceStatusPagerAdapter
import app.evidence.outlist.OutEvidenceListFragment2
import app.base.BaseActivity
import app.ui.listener.OutEvidenceCloseListener

import kotlinx.android.synthetic.main.activity_out_evidence.*

import java.util.ArrayList

class OutEvidenceListActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    private var folderId = -1


    override fun initPresenter() {
    }

    override fun initData() {
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        // Defaults to -1 when the intent lacks key_folder_id. The value is passed unchanged to
        // both fragments.
        folderId = getIntent().getIntExtra("key_folder_id", -1)

        val list = ArrayList<Fragment>()
        // List order sets page and tab order: the 1L fragment is the first tab and the 0L fragment
        // the second.
        list.add(OutEvidenceListFragment2.newInstance(1L, folderId))
        list.add(OutEvidenceListFragment2.newInstance(0L, folderId))

        val ouEvidencePagerAdapter = EvidenceStatusPagerAdapter(supportFragmentManager, list)
        ao_viewpager.setAdapter(ouEvidencePagerAdapter)
        //tab和ViewPager绑定起来
        ao_tabs.setupWithViewPager(ao_viewpager)

        // Handle back button click
        aoe_back_iv.setOnClickListener(OutEvidenceCloseListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_out_evidence
    }

}
