/*
 * Makes a span of text open the user agreement page in WebActivity, with a title taken from a
 * string resource, and draws the span without an underline.
 */
package app.ui.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alrelio.cloud.ui.activity.HomeActivity
import com.alrelio.cloud.ui.activity.WebActivity
import com.alrelio.cloud.R

class UserAgreementSpan(private val activity: HomeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val title = activity.getString(R.string.user_agreement)
        WebActivity.start(activity, title, "http://static.example/useragreement")
    }

    override fun updateDrawState(ds: TextPaint) {
        // super first applies the link color and turns the underline on; the next line then turns
        // the underline off.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
