/*
 * Opens a SecurityDialog on click from the batch web recording screen, with a
 * BatchRecordingSecurityCallback bound to the same activity; a new dialog and callback are built
 * on every click.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;
import com.alrelio.cloud.ui.view.SecurityDialog;

public final class SecurityDialogClickListener implements View.OnClickListener {

    public final StartBatchWebRecordingActivity activity;

    public SecurityDialogClickListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new SecurityDialog(activity, new BatchRecordingSecurityCallback(activity)).show();
    }
}
