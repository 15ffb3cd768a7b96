package app.evidence.outlist

import android.view.View
import com.alrelio.cloud.base.FzApp

/**
 * Confirm button of the home page's "recording in progress, stop it?" dialog: stops the screen
 * recording.
 */
object AppActionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FzApp.getInstance().stopScreenRecording()
    }
}
