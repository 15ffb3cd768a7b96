package app.ui.check

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alrelio.cloud.R

/**
 * Labels an input row and puts content in as the hint, so the field itself starts empty.
 */
class EditItemHolder(var itemView: View, title: String, content: String) {

    init {
        itemView.findViewById<TextView>(R.id.ei_name_tv).text = title
        itemView.findViewById<EditText>(R.id.ei_content_tv).hint = content
    }
}
