/*
 * Fills a security check row that reports whether developer options are switched on. The
 * constructor binds the views, reads the setting once, and either shows the passed state or writes
 * an "on" status. The action button gets a listener built from this holder.
 */
package app.ui.check

import android.app.Dialog
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.R

internal class DeveloperOptionsCheckHolder(view: View, dialog: Dialog) : SecurityItemBase() {
    lateinit var itemView: View
    lateinit var dialog: Dialog
    lateinit var mTitle: TextView
    lateinit var mNotGood: View
    lateinit var mStatus: TextView
    lateinit var mAction: TextView
    lateinit var mPass: TextView
    /**
     * Reads the secure setting with a default of 0, so a device without the key counts as
     * disabled. Any non-zero value, such as 1, makes this return false.
     */
    fun isDeveloperOptionsDisabled(): Boolean {
        return Settings.Secure.getInt(
            FzApp.getAppContext().getContentResolver(),
            "development_settings_enabled", 0
        ) == 0
    }

    init {
        itemView = view
        this.dialog = dialog
        mTitle = itemView.findViewById<View>(R.id.tv_security_title) as TextView
        mNotGood = itemView.findViewById(R.id.layout_not_good)
        mStatus = itemView.findViewById<View>(R.id.tv_security_status) as TextView
        mAction = itemView.findViewById<View>(R.id.tv_security_action) as TextView
        mPass = itemView.findViewById<View>(R.id.tv_pass) as TextView
        mTitle.setText(view.context.getString(R.string.developer_option))
        if (isDeveloperOptionsDisabled()) {
            mNotGood.visibility = View.GONE
            mPass.visibility = View.VISIBLE
            mPass.setText(itemView.context.getString(R.string.un_developer))
        } else {
            mStatus.setText(itemView.context.getString(R.string.already_on))
        }
        mAction.setOnClickListener(SettingsClickListener(this@DeveloperOptionsCheckHolder))
    }
}
