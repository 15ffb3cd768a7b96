/*
 * Fills a security check row that reports whether an executable su binary can be found on the
 * device. The constructor binds the views and calls isNotRooted, which tries a fixed list of
 * directories first and then every PATH entry. A pass hides the failure layout. A detection hides
 * the action button and fills the close text instead. Unlike the sibling holders, this one
 * attaches no click listener.
 */
package app.ui.check

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R
import java.io.File

internal class RootCheckHolder(view: View, dialog: Dialog) : SecurityItemBase() {
    lateinit var itemView: View
    lateinit var mTitle: TextView
    lateinit var mNotGood: View
    lateinit var mStatus: TextView
    lateinit var mAction: TextView
    lateinit var mClose: TextView
    lateinit var mPass: TextView

    init {
        itemView = view
        mTitle = itemView.findViewById<View>(R.id.tv_security_title) as TextView
        mNotGood = itemView.findViewById(R.id.layout_not_good)
        mStatus = itemView.findViewById<View>(R.id.tv_security_status) as TextView
        mAction = itemView.findViewById<View>(R.id.tv_security_action) as TextView
        mClose = itemView.findViewById<View>(R.id.tv_go_close) as TextView
        mPass = itemView.findViewById<View>(R.id.tv_pass) as TextView
        mTitle.setText(view.context.getString(R.string.root_environment))
        if (isNotRooted()) {
            mNotGood.visibility = View.GONE
            mPass.visibility = View.VISIBLE
            mPass.setText(itemView.context.getString(R.string.un_root))
        } else {
            mStatus.setText(itemView.context.getString(R.string.already_root))
            mAction.visibility = View.GONE
            mClose.setText(itemView.context.getString(R.string.cant_recoding))
        }
    }

    fun isNotRooted(): Boolean {
        // Short-circuits: the PATH scan runs only when none of the fixed directories holds an
        // executable su.
        var isRooted = isSystemPackage()
        if (!isRooted) {
            isRooted = isProbablyRooted
        }
        return !isRooted
    }

    private fun isSystemPackage(): Boolean {
        return try {
            val systemPaths =
                arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            for (path in systemPaths) {
                val su = File(path + "su")
                if (su.exists() && su.canExecute()) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    // Looks for an executable su in every PATH entry
    private val isProbablyRooted: Boolean
        private get() {
            // Splitting "/sbin:/system/bin:" gives "/sbin", "/system/bin" and a trailing "".
            // dropLastWhile removes the empty entry, leaving two directories to check.
            val paths = System.getenv("PATH").split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            try {
                for (path in paths) {
                    val su = File(path, "su")
                    println("f.getAbsolutePath():" + su.absolutePath)
                    if (su.exists() && su.canExecute()) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }
}
