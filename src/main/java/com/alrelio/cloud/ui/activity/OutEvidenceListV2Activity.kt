/*
 * Shows a single OutEvidenceListFragment2, created with 0L and the folder id from the intent,
 * inside fragmentContainer. A listener object handles the title bar's back image.
 */
package com.alrelio.cloud.ui.activity

import com.alrelio.cloud.R

import app.base.BaseActivity
import app.evidence.outlist.OutEvidenceListFragment2
import app.ui.listener.BackClickListener

import kotlinx.android.synthetic.main.activity_out_evidence_list_v2.*

class OutEvidenceListV2Activity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    private var folderId = -1

    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_out_evidence_list_v2
    }

    override fun initData() {
        // Uses folderId as it stands when initData runs. That is the intent value if initView has
        // already run, otherwise -1.
        val fragment = OutEvidenceListFragment2.newInstance(0L, folderId)
        val fragmentManager = supportFragmentManager
        // 将列表页放入容器并提交
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }

    override fun initView() {
        titleBar.backImage.setOnClickListener(BackClickListener(this))
        folderId = getIntent().getIntExtra("key_folder_id", -1)
    }

    override fun initPresenter() {
    }

}
