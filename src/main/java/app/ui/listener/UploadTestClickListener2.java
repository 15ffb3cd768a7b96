/*
 * Starts an upload for the evidence of the most recent pending task, or with id 0 when the task
 * manager has no last task.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.task.PendingTask;
import com.alrelio.cloud.task.TaskManager;
import com.alrelio.cloud.ui.activity.UploadTestActivity;

import app.upload.UploadWorker;

public final class UploadTestClickListener2 implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance can serve every view.
     */
    public static final UploadTestClickListener2 instance = new UploadTestClickListener2();

    @Override
    public void onClick(View view) {
        int i = UploadTestActivity.ZERO;
        PendingTask task = TaskManager.Companion.getInstance().getLastTask();
        UploadWorker.UploadStarter.start(task == null ? 0L : task.evidenceId);
    }

}
