/*
 * Forwards each tap to StartBatchWebRecordingActivity.uploadRecording. The listener holds no state
 * besides the activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BatchRecordingStartListener implements View.OnClickListener {
    public final StartBatchWebRecordingActivity activity;

    public BatchRecordingStartListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartBatchWebRecordingActivity activity = this.activity;
        int defaultCode = StartBatchWebRecordingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The argument is the fixed value 1 on every click; nothing in the listener varies it.
        activity.uploadRecording(1);
    }
}
