/*
 * Starts the batch recording upload with argument 1 once the security dialog is confirmed as
 * selected; an unselected confirmation does nothing.
 */
package app.ui.listener

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity
import com.alrelio.cloud.ui.view.SecurityDialog

internal class BatchRecordingSecurityCallback(private val activity: StartBatchWebRecordingActivity) :
    SecurityDialog.SecurityCallBack {
    override fun confirmSecurity(selected: Boolean) {
        if (selected) {
            activity.uploadRecording(1)
        }
    }
}
