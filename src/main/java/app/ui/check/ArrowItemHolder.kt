package app.ui.check

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alrelio.cloud.R

/**
 * Fills a title and content row that can show a trailing arrow icon. setContent later rewrites
 * only the content text, and a null content shows an empty field.
 */
class ArrowItemHolder(var itemView: View, title: String, content: String?, showArrow: Boolean) {

    init {
        itemView.findViewById<TextView>(R.id.ui_name_tv).text = title
        itemView.findViewById<TextView>(R.id.ui_content_tv).text = content
        itemView.findViewById<ImageView>(R.id.ui_next_icon).visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    fun setContent(content: String?) {
        itemView.findViewById<TextView>(R.id.ui_content_tv).text = content
    }
}
