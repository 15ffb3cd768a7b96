/*
 * Sets up the screen where evidence files are picked for online processing. It reads an integer
 * mode from the intent, sets the title-bar text to match, and embeds a FolderFileListFragment
 * configured through its argument bundle.
 */
package com.alrelio.cloud.ui.activity

import android.os.Bundle
import com.alrelio.cloud.R.id
import com.alrelio.cloud.ui.view.BlueTitleView
import com.alrelio.cloud.R
import app.evidence.outlist.FolderFileListFragment
import app.base.BaseActivity

/**
 * @description: 在线制证：选择文件列表页
 */
class ProduceEvidenceOnlineActivity : BaseActivity() {
    override fun initData() {

    }

    override fun getLayoutId() = R.layout.activity_evidence_list

    lateinit var evidencesFolderFragment: FolderFileListFragment
    override fun initView() {
        // A missing extra reads as 0, which matches neither branch, so the title text is left as
        // the layout defines it.
        val keyEvidence = intent.getIntExtra("KEY_EVIDENCE", 0)
        when (keyEvidence) {
            1 -> {

                findViewById<BlueTitleView>(id.apr_title).rightTopText.text = getString(R.string.produce_evidence_online)
            }
            2 -> {

                findViewById<BlueTitleView>(id.apr_title).rightTopText.text = getString(R.string.apply_evidence)
            }
        }

        // Only mode 2 sets the authentic-page flag. For example, mode 1 passes false to the
        // fragment, and mode 2 passes true.
        var inAuthenticPage = keyEvidence == 2

        // The arguments are attached before the fragment is added, so they are already present
        // when the fragment starts.
        evidencesFolderFragment = FolderFileListFragment().apply {
            val bundle = Bundle()
            bundle.putString("key_movingEvidenceId", "0")
            bundle.putBoolean("key_in_prodUce_evidence_page", true)
            bundle.putBoolean("key_in_authentic_page", inAuthenticPage)
            arguments = bundle
        }
        // Each call to initView adds one more fragment to ael_fragment, because it uses add rather
        // than replace.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.ael_fragment, evidencesFolderFragment)
        beginTransaction.commit()
    }

    override fun initPresenter() {

    }
}
