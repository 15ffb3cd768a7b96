/*
 * Makes a span of text clickable so it opens the privacy page in WebActivity, titled with the
 * privacy string resource.
 */
package app.ui.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alrelio.cloud.ui.activity.HomeActivity
import com.alrelio.cloud.ui.activity.WebActivity
import com.alrelio.cloud.R

class PrivacyClickSpan(private val homeActivity: HomeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.start(homeActivity, homeActivity.getString(R.string.privacy), "http://static.example/privacy")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The call to super keeps the link colour, and this line then removes the underline.
        ds.isUnderlineText = false
    }
}
