/*
 * Fills a security check row that describes the active network connection as ConnectivityManager
 * reports it. The constructor binds the views, sorts the active network into none, Wi-Fi or
 * mobile, and updates the row. scanNetWorkValid repeats the query later without touching any
 * views. The action button gets a listener built from this holder.
 */
package app.ui.check

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.R

internal class NetworkCheckHolder(view: View, dialog: Dialog) : SecurityItemBase() {
    lateinit var itemView: View
    lateinit var dialog: Dialog
    lateinit var mTitle: TextView
    lateinit var mStatus: TextView
    lateinit var mNotGood: View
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
        mTitle.setText(view.context.getString(R.string.network_environment))
        // The lookup happens only here, so the row shows the connection as it was when the holder
        // was built.
        val cm =
            FzApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Connection types other than Wi-Fi and mobile, such as Ethernet, match no branch. In that
        // case the row keeps whatever its layout shows by default.
        if (activeNetwork == null) {
            mStatus.text = itemView.context.getString(R.string.no_internet)
        } else if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
            mStatus.text = itemView.context.getString(R.string.wifi)
        } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            mNotGood.visibility = View.GONE
            mPass.visibility = View.VISIBLE
            mPass.text = itemView.context.getString(R.string.net_mobile)
        }
        mAction.setOnClickListener(WifiPanelClickListener(this@NetworkCheckHolder))
    }

    /**
     * Passes, as the row above does, only on a mobile data connection; Wi-Fi or no network fails.
     */
    fun scanNetWorkValid(): Boolean {
        val cm = FzApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }
}
