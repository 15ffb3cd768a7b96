/*
 * Shows evidence records in two tabs, each an OutEvidenceListFragment2 page inside a ViewPager.
 * Both pages are limited to the folder id passed in the intent.
 */
package com.alrelio.cloud.ui.activity

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.ui.listener.FinishClickListener
import app.ui.adapter.listener.EvidenceStatusPagerAdapter
import app.evidence.outlist.OutEvidenceListFragment2
import com.blankj.utilcode.util.BarUtils
import com.alrelio.cloud.R.id
import com.google.android.material.tabs.TabLayout
import com.alrelio.cloud.R
import java.util.ArrayList

/**
 * 存证记录
 */
class AuthenticActListActivity : BaseActivity() {
    /**
     * Stays -1 when the intent has no key_folder_id, and is passed unchanged to both pages.
     */
    var folderId = -1

    override fun getLayoutId(): Int = R.layout.activity_out_evidence

    override fun initPresenter() {
    }

    override fun initData() {
    }

    override fun initView() {
        //设置状态栏亮色模式
        BarUtils.setStatusBarLightMode(this, true)
        folderId = intent.getIntExtra("key_folder_id", -1)
        val tabTitle = ArrayList<androidx.fragment.app.Fragment>()
        // The first page gets 1L and the second 0L; tab order follows this list order.
        tabTitle.add(OutEvidenceListFragment2.newInstance(1L, folderId))
        tabTitle.add(OutEvidenceListFragment2.newInstance(0L, folderId))
        val vp = findViewById<ViewPager>(id.ao_viewpager)
        val pagerAdapter = EvidenceStatusPagerAdapter(supportFragmentManager, tabTitle)
        vp.adapter = pagerAdapter
        val tabLayout = findViewById<TabLayout>(id.ao_tabs)
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        tabLayout.setupWithViewPager(vp)
        findViewById<ImageView>(id.aoe_back_iv).setOnClickListener(FinishClickListener(this))
    }
}
