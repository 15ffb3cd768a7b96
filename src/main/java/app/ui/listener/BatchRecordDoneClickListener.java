/*
 * Leaves the batch recording screen for HomeActivity on click, passing a mode of 2 and an evidence
 * id of 0 as extras, then finishes the recording activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

public final class BatchRecordDoneClickListener implements View.OnClickListener {

    public final StartBatchWebRecordingActivity activity;

    public BatchRecordDoneClickListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_evidence_Id", 0L);
        activity.startActivity(intent);
        // Finishing after startActivity drops the recording screen from the back stack.
        activity.finish();
    }
}
