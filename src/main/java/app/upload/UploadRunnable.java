/*
 * Finishes an upload for one evidence id. It finds the pending task, stores the upload url on it
 * and reports the file's name, size and url to the server. On success it moves the video into the
 * public Movies folder and drops the task. All task state is read and written through the
 * TaskManager singleton.
 */
package app.upload;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.network.ApiClient;
import b.z.AppHelper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alrelio.cloud.bean.CommonStringResult;
import com.alrelio.cloud.bean.req.SaveEvidenceDetailReq;
import com.alrelio.cloud.task.PendingTask;
import com.alrelio.cloud.task.TaskManager;

import java.io.File;

public final class UploadRunnable implements Runnable {
    /**
     * Decides whether a failed report keeps the task.
     */
    public final boolean fresh;
    public final long evidenceId;
    public final UploadWorker owner;
    public final String url;

    public UploadRunnable(long evidenceId, UploadWorker owner, String url, boolean fresh) {
        this.evidenceId = evidenceId;
        this.owner = owner;
        this.url = url;
        this.fresh = fresh;
    }

    @Override
    public final void run() {
        long evidenceId = this.evidenceId;
        UploadWorker uploadWorker = this.owner;
        String url = this.url;
        boolean fresh = this.fresh;
        TaskManager.Companion companion = TaskManager.Companion;
        // With no task for this id there is nothing to finish, so run returns without logging.
        PendingTask task = companion.getInstance().getTaskByEvidenceId(evidenceId);
        if (task != null) {
            File file = new File(task.videoPath);
            // Proceeds when no url was stored yet or the video is still on disk; a stored url with
            // a missing file falls through to task deletion below. With no stored url and no file,
            // the report still goes out with fileSize 0, since File.length gives 0 for a missing
            // file.
            if (TextUtils.isEmpty(task.uploadUrl) || file.exists()) {
                task.uploadUrl = url;
                // The url is persisted before the server call, so it survives a failure or
                // exception of that call.
                companion.getInstance().updateTask(task);
                SaveEvidenceDetailReq saveEvidenceDetailReq = new SaveEvidenceDetailReq();
                saveEvidenceDetailReq.evidenceId = evidenceId;
                saveEvidenceDetailReq.fileName = file.getName();
                saveEvidenceDetailReq.fileSize = file.length();
                saveEvidenceDetailReq.url = url;
                // blockingSingle holds this thread until the one response arrives; if the request
                // errors, the exception leaves run and the task stays stored.
                CommonStringResult result = ApiClient.ApiClientHolder.INSTANCE.api.saveEvidenceDetail(saveEvidenceDetailReq).blockingSingle();
                if (result.success) {
                    File file2 = new File(task.videoPath);
                    File file3 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), file2.getName());
                    // A video whose name already exists in Movies stays where it is and is not
                    // logged, but the task is still deleted.
                    if (!file3.exists()) {
                        FileUtils.moveFile(file2, file3, ReplaceAllListener.INSTANCE);
                        AppHelper.scanMedia(file3.getPath(), "video/mp4");
                        StringBuilder sb = new StringBuilder();
                        sb.append("id:");
                        sb.append(uploadWorker.evidenceId);
                        sb.append(" onSuccess: ");
                        sb.append(result.isSuccess());
                        String message = sb.toString();
                        Log.d("UploadFileV2Worker", message);
                        LogUtils.file("UploadFileV2Worker", message);
                    }
                    companion.getInstance().deleteTask(task);
                } else if (!fresh) {
                    // A fresh upload's task is kept, so the next run completes it from the stored
                    // url; a stored url that fails again is given up.
                    companion.getInstance().deleteTask(task);
                }
                return;
            }
            StringBuilder builder = new StringBuilder("id:");
            builder.append(uploadWorker.evidenceId);
            builder.append(" completeUpload file has deleted, delete task");
            String deletedMessage = builder.toString();
            Log.d("UploadFileV2Worker", deletedMessage);
            LogUtils.file("UploadFileV2Worker", deletedMessage);
            companion.getInstance().deleteTask(task);
        }
    }
}
