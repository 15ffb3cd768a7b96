package app.ui.check

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alrelio.cloud.R

/**
 * Fills a row with a title and an optional icon. A resource id of 0, which Android never assigns
 * to a resource, hides the image instead of loading it.
 */
internal class IconItemHolder(var itemView: View, title: String, icon: Int) {

    init {
        if (icon != 0) {
            itemView.findViewById<ImageView>(R.id.si_icon_iv).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.si_icon_iv).setImageResource(icon)
        } else {
            itemView.findViewById<ImageView>(R.id.si_icon_iv).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.si_name_tv).text = title
    }
}
