package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

/**
 * Starts batch web recording on the owning activity with the argument 2.
 */
public final class BatchRecordClickListener implements View.OnClickListener {

    public final StartBatchWebRecordingActivity activity;

    public BatchRecordClickListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The value 2 is passed as is; its meaning is defined by uploadRecording.
        activity.uploadRecording(2);
    }
}
