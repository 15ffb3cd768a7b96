/*
 * Hosts two OutEvidenceListFragment pages for one folder in a tabbed ViewPager. The first page
 * gets key_evidence_out 0 and the second gets 1. The back icon is wired to MyOutEvidenceBackClick.
 */
package com.alrelio.cloud.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.alrelio.cloud.R
import app.base.BaseActivity
import app.ui.listener.MyOutEvidenceBackClick
import app.ui.adapter.listener.FragmentTabAdapter
import app.evidence.outlist.OutEvidenceListFragment
import kotlinx.android.synthetic.main.activity_out_evidence.*
import java.util.ArrayList

class MyOutEvidenceListActivity : BaseActivity() {
    var folderId = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_out_evidence
    }


    override fun initData() {

    }


    override fun initPresenter() {

    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)

        // If the extra is missing, folderId stays -1, and that value is passed to both fragments
        // unchanged.
        folderId = intent.getIntExtra("key_folder_id", -1)

        //两个ViewPager的Fragment
        val fragmentViewList: MutableList<Fragment> = ArrayList()

        // List order is page order: index 0 carries value 0 and index 1 carries value 1, both
        // stored as Long.
        val nowFragment: Fragment = OutEvidenceListFragment().apply {
            arguments = Bundle().apply {
                putLong("key_evidence_out", 0)
                putInt("key_folder_id", folderId)
            }
        }
        fragmentViewList.add(nowFragment)

        val previousFragment: Fragment = OutEvidenceListFragment().apply {
            arguments = Bundle().apply {
                putLong("key_evidence_out", 1)
                putInt("key_folder_id", folderId)
            }
        }
        fragmentViewList.add(previousFragment)

        ao_viewpager.setAdapter(FragmentTabAdapter(supportFragmentManager, fragmentViewList))
        // Runs after setAdapter, so the tabs are built from the two pages already in the adapter.
        ao_tabs.setupWithViewPager(ao_viewpager)
        aoe_back_iv.setOnClickListener(
            MyOutEvidenceBackClick(
                this@MyOutEvidenceListActivity
            )
        )
    }


    companion object {
        const val zeroValue = 0
    }
}
