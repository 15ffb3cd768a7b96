/*
 * Fills one row of a security check dialog that reports whether the JVM's HTTP proxy properties
 * are set. The constructor binds the row's views and runs isProxyNotSet once. It then either
 * switches the row to its passed state or writes an "on" status. Finally it wires the action
 * button to a listener built from this holder.
 */
package app.ui.check

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R

internal class AgentCheckHolder(view: View, dialog: Dialog) : SecurityItemBase() {
    lateinit var itemView: View
    lateinit var dialog: Dialog
    lateinit var mTitle: TextView
    lateinit var mNotGood: View
    lateinit var mStatus: TextView
    lateinit var mAction: TextView
    lateinit var mPass: TextView
    fun isProxyNotSet(): Boolean {
        var isProxied = false
        try {
            val hostAddr: String = System.getProperty("http.proxyHost")
            val port: Int = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
            isProxied = !TextUtils.isEmpty(hostAddr) && port != -1
        } catch (e: NullPointerException) {
            // no proxy host configured
        }
        return !isProxied
    }

    init {
        itemView = view
        this.dialog = dialog
        mTitle = itemView.findViewById<View>(R.id.tv_security_title) as TextView
        mNotGood = itemView.findViewById(R.id.layout_not_good)
        mStatus = itemView.findViewById<View>(R.id.tv_security_status) as TextView
        mAction = itemView.findViewById<View>(R.id.tv_security_action) as TextView
        mPass = itemView.findViewById<View>(R.id.tv_pass) as TextView
        mTitle.setText(view.context.getString(R.string.agent))
        if (isProxyNotSet()) {
            mNotGood.visibility = View.GONE
            mPass.visibility = View.VISIBLE
            mPass.setText(itemView.context.getString(R.string.un_agent))
        } else {
            mStatus.setText(itemView.context.getString(R.string.already_on))
        }
        mAction.setOnClickListener(WifiSettingsClickListener(this@AgentCheckHolder))
    }
}
