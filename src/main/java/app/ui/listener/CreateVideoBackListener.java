/*
 * Routes a tap on a back control in CreateVideoRecordingActivity to the activity's own
 * onBackPressed. The tap therefore follows whatever back handling the activity defines.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateVideoBackListener implements View.OnClickListener {
    public final CreateVideoRecordingActivity activity;

    public CreateVideoBackListener(CreateVideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateVideoRecordingActivity activity = this.activity;
        int unsetCode = CreateVideoRecordingActivity.UNSET_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calls onBackPressed rather than finish, so any override of back handling in the activity
        // still runs.
        activity.onBackPressed();
    }
}
