/*
 * Fills the VPN row of the security check dialog. The constructor binds the views and calls
 * scanVpnInterfaces. It then puts the row into its passed state unconditionally, so the row shows
 * the same result on every device. The action button gets a listener built from this holder.
 */
package app.ui.check

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R
import java.net.NetworkInterface
import java.util.Collections

internal class VpnCheckHolder(view: View, dialog: Dialog) : SecurityItemBase() {
    lateinit var itemView: View
    lateinit var dialog: Dialog
    lateinit var mTitle: TextView
    lateinit var mNotGood: View
    lateinit var mStatus: TextView
    lateinit var mAction: TextView
    lateinit var mPass: TextView

    init {
        itemView = view
        this.dialog = dialog
        mTitle = itemView.findViewById<View>(R.id.tv_security_title) as TextView
        mNotGood = itemView.findViewById(R.id.layout_not_good)
        mStatus = itemView.findViewById<View>(R.id.tv_security_status) as TextView
        mAction = itemView.findViewById<View>(R.id.tv_security_action) as TextView
        mPass = itemView.findViewById<View>(R.id.tv_pass) as TextView
        mTitle.setText(view.context.getString(R.string.vpn))
        scanVpnInterfaces()
        mNotGood.visibility = View.GONE
        mPass.visibility = View.VISIBLE
        mPass.setText(itemView.context.getString(R.string.un_vpn))
        mAction.setOnClickListener(VpnSettingsClickListener(this@VpnCheckHolder))
    }

    fun scanVpnInterfaces(): Boolean {
        try {
            // The interfaces are listed but not inspected; the result is always true
            for (intf in Collections.list(NetworkInterface.getNetworkInterfaces())) {
            }
        } catch (e: Exception) {
            // A failure while listing interfaces, such as a SocketException from
            // getNetworkInterfaces, is printed to standard error and swallowed.
            e.printStackTrace()
        }
        return true
    }
}
