/*
 * Hosts an EvidenceListFragment for one folder, whose id is read from the key_folder_id extra.
 */
package com.alrelio.cloud.ui.activity

import app.evidence.outlist.EvidenceListFragment
import app.base.BaseActivity
import com.alrelio.cloud.R

class FolderEvidenceActivity : BaseActivity() {
    override fun initView() {
        // When the extra is missing, -1 is passed to the fragment.
        var item = intent.getIntExtra("key_folder_id", -1)
        // If the container already holds a fragment, for example one restored after recreation, no
        // second one is added.
        if (supportFragmentManager.findFragmentById(R.id.afe_frame_layout) != null) return
        val fragment = EvidenceListFragment.newInstance("0", item)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.afe_frame_layout, fragment)
        transaction.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_folder_evidence
    }

    override fun initPresenter() {
    }

    override fun initData() {
    }
}
