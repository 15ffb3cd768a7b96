package app.ui.check

import android.view.View
import android.widget.TextView
import com.alrelio.cloud.R

/**
 * Fills a permission row with a name and a description. The two setters show or hide the allow and
 * ignore buttons and attach their click handlers.
 */
class PermissionItemHolder(var itemView: View, title: String, desc: String) {
    init {
        itemView.findViewById<TextView>(R.id.tvName).text = title
        itemView.findViewById<TextView>(R.id.tvDesc).text = desc
    }

    /**
     * The listener is attached even when show is false. A GONE view receives no clicks, so the
     * handler stays inert while hidden.
     */
    fun setAllowAction(show: Boolean, listener: View.OnClickListener) {
        itemView.findViewById<TextView>(R.id.tvAllow).visibility = if (show) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tvAllow).setOnClickListener(listener)
    }

    fun setIgnoreAction(show: Boolean, listener: View.OnClickListener) {
        itemView.findViewById<TextView>(R.id.tvIgnore).visibility = if (show) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tvIgnore).setOnClickListener(listener)
    }
}
