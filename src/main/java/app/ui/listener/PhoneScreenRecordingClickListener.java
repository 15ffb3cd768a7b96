package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.task.PendingTask;
import com.alrelio.cloud.task.TaskManager;
import com.alrelio.cloud.ui.activity.HomeActivity;

import app.base.BasePresenterActivity;
import app.mvp.presenter.HomePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneScreenRecordingClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public PhoneScreenRecordingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BasePresenterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PendingTask lastTask = TaskManager.Companion.getInstance().getLastTask();
        HomePresenter homePresenter = (HomePresenter) activity.presenter;
        // If the presenter has not been set, the click does nothing. Otherwise the last task is
        // passed along with the fixed argument 1.
        if (homePresenter != null) {
            homePresenter.submitPhoneScreenRecording(lastTask, 1);
        }
    }
}
