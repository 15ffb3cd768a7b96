/*
 * Passes each tap to StartWebRecordingActivity.checkAndSubmit with the fixed argument true. The
 * listener keeps no state besides the activity, so repeated taps make repeated calls.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebRecordingToggleListener implements View.OnClickListener {
    public final StartWebRecordingActivity activity;

    public WebRecordingToggleListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartWebRecordingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.checkAndSubmit(true);
    }
}
