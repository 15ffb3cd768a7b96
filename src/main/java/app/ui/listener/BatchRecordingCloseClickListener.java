/*
 * Closes the batch web recording screen when the attached view is tapped, by calling finish on the
 * activity given at construction.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

public final class BatchRecordingCloseClickListener implements View.OnClickListener {
    public final StartBatchWebRecordingActivity activity;

    public BatchRecordingCloseClickListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
