/*
 * Submits one PendingTask through HomeActivity's presenter when tapped, always with the fixed
 * second argument 2.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.task.PendingTask;
import com.alrelio.cloud.ui.activity.HomeActivity;

import app.mvp.presenter.HomePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneScreenRecordingSubmitListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final PendingTask task;

    public PhoneScreenRecordingSubmitListener(HomeActivity activity, PendingTask pendingTask) {
        this.activity = activity;
        this.task = pendingTask;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        PendingTask pendingTask = this.task;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null task throws here before the presenter is consulted.
        Intrinsics.checkNotNullParameter(pendingTask, "$task");
        // The cast fails for a presenter of another type. A null presenter makes the tap do
        // nothing.
        HomePresenter presenter = (HomePresenter) activity.presenter;
        if (presenter != null) {
            presenter.submitPhoneScreenRecording(pendingTask, 2);
        }
    }
}
