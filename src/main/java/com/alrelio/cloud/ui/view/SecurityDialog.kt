/*
 * Shows a non-cancelable dialog that summarises device checks for network, root, developer
 * options, VPN and proxy. Each check is backed by a holder bound to its own row of the layout.
 * initView builds the holders first and only then reads isSecure to pick the title, because
 * isSecure uses those lateinit holders. The close and confirm views share one click listener,
 * which was given the caller's SecurityCallBack and this dialog.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.alrelio.cloud.R
import app.ui.clicklisteners.SecurityDialogClickListener
import app.ui.check.AgentCheckHolder
import app.ui.check.DeveloperOptionsCheckHolder
import app.ui.check.NetworkCheckHolder
import app.ui.check.RootCheckHolder
import app.ui.check.VpnCheckHolder

class SecurityDialog(context: Context, callBack: SecurityCallBack) : BaseDialog(context) {
    /**
     * Created with the property, before initView runs, so it already exists when the buttons are
     * wired.
     */
    val clickListener = SecurityDialogClickListener(callBack, this)

    override fun initView() {
        setContentView(com.alrelio.cloud.R.layout.layout_security_check_dialog)
        mNetHandler = NetworkCheckHolder(findViewById(R.id.security_net), this)
        mRootHandler = RootCheckHolder(findViewById(R.id.security_root), this)
        mDeveloperHandler = DeveloperOptionsCheckHolder(findViewById(R.id.security_developer), this)
        mVPNHandler = VpnCheckHolder(findViewById(R.id.security_vpn), this)
        mAgentHandler = AgentCheckHolder(findViewById(R.id.security_agent), this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(clickListener)
        // With both turned off, back presses and outside taps cannot dismiss the dialog; only the
        // two wired views remain.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_title).setText(if (isSecure) com.alrelio.cloud.R.string.security_check_good else com.alrelio.cloud.R.string.security_check_not_good)
    }

    private lateinit
    var mNetHandler: NetworkCheckHolder

    private lateinit
    var mRootHandler: RootCheckHolder

    private lateinit
    var mDeveloperHandler: DeveloperOptionsCheckHolder

    private lateinit
    var mVPNHandler: VpnCheckHolder

    private lateinit
    var mAgentHandler: AgentCheckHolder
    /**
     * Recomputed on every read, calling the holders again. The checks run in order and stop at the
     * first failure, so after a failed network check the root, developer, VPN and proxy checks are
     * not called at all. Reading this before initView throws, because the holders are not yet set.
     */
    val isSecure: Boolean
        get() {
            var valid = mNetHandler.scanNetWorkValid()
            valid = valid && mRootHandler.isNotRooted()

            valid = valid && mDeveloperHandler.isDeveloperOptionsDisabled()
            // The VPN scan runs, but its result does not affect the outcome
            if (valid) mVPNHandler.scanVpnInterfaces()

            valid = valid && mAgentHandler.isProxyNotSet()

            return valid
        }

    /**
     * Implemented by the caller and handed to the click listener; this dialog never calls it
     * directly.
     */
    interface SecurityCallBack {
        fun confirmSecurity(secure: Boolean)
    }
}
