/*
 * Shows a MessageListFragment under a title bar whose right text, made visible, hands clicks to
 * MarkAllReadListener with this activity.
 */
package com.alrelio.cloud.ui.activity

import app.evidence.outlist.MessageListFragment
import app.base.BaseActivity
import app.ui.listener.MarkAllReadListener
import b.z.AppHelper
import com.alrelio.cloud.R.id
import com.alrelio.cloud.ui.view.BlueTitleView
import com.alrelio.cloud.R

class MessageActivity : BaseActivity() {
    var listFragment: MessageListFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun initPresenter() {
        // nothing
    }

    override fun initView() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // listFragment keeps the instance added to am_fl, so other code can reach it through this
        // activity.
        listFragment = MessageListFragment()
        transaction.add(R.id.am_fl, listFragment as MessageListFragment)
        transaction.commit()
        // The fixed right text is set before it is made visible and given its click listener.
        findViewById<BlueTitleView>(id.am_title).rightText.text = "全部已读"

        AppHelper.setVisible(findViewById<BlueTitleView>(id.am_title).rightText, true)
        findViewById<BlueTitleView>(id.am_title).rightText.setOnClickListener(
            MarkAllReadListener(
                this
            )
        )
    }

    override fun initData() {

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
