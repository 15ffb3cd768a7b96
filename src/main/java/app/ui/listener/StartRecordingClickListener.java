/*
 * Starts evidence capture on click by asking StartPhoneRecordingActivity to create a pending task.
 * The task is flagged by whether the activity currently holds a free credit, which it reads at the
 * moment of the click.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：开始存证监听
 */
public final class StartRecordingClickListener implements View.OnClickListener {
    public final StartPhoneRecordingActivity activity;

    public StartRecordingClickListener(StartPhoneRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        StartPhoneRecordingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Passes true exactly when a free credit is held, and false otherwise.
        activity.createPendingTask(activity.getFreeCredit() != null);
    }
}
