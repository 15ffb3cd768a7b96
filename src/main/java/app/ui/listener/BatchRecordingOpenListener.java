/*
 * Shows an InstructionDialogFragment over StartBatchWebRecordingActivity on each tap. A fresh
 * fragment is created per click and handed to the activity's showDialogFragment.
 */
package app.ui.listener;

import android.view.View;

import app.evidence.outlist.InstructionDialogFragment;
import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BatchRecordingOpenListener implements View.OnClickListener {
    public final StartBatchWebRecordingActivity activity;

    public BatchRecordingOpenListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartBatchWebRecordingActivity activity = this.activity;
        int defaultCode = StartBatchWebRecordingActivity.defaultCode;
        // A listener built without an activity throws at this check and never reaches
        // showDialogFragment.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showDialogFragment(new InstructionDialogFragment());
    }
}
