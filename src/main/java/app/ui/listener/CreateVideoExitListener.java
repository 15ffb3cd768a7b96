/*
 * Leaves CreateVideoRecordingActivity for HomeActivity. It starts HomeActivity with a mode of 2
 * and an evidence id of 0L, then finishes the recording screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateVideoExitListener implements View.OnClickListener {
    public final CreateVideoRecordingActivity activity;

    public CreateVideoExitListener(CreateVideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateVideoRecordingActivity activity = this.activity;
        int unsetCode = CreateVideoRecordingActivity.UNSET_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, HomeActivity.class);
        // Passing 2 stores an int and passing 0L stores a long, so a reader must use the matching
        // getter under these exact key spellings.
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_evidence_Id", 0L);
        activity.startActivity(intent);
        activity.finish();
    }
}
