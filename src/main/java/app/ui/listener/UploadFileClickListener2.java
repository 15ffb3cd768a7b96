/*
 * Queues a one-off background upload from the multi-function page. Each click builds input data
 * naming a file and an evidence id, wraps it with the upload worker in a one-time WorkManager
 * request, and enqueues it on the application context. A single shared instance is created when
 * the class loads.
 */
package app.ui.listener;

import android.view.View;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.work.UploadFileWorker;

/**
 * @classDesc 类描述：多功能页面 补传文件
 */
public final class UploadFileClickListener2 implements View.OnClickListener {
    public static final UploadFileClickListener2 instance;

    @Override
    public final void onClick(View v) {
        // An empty builder sets no network or charging requirements, so the work can run as soon
        // as WorkManager schedules it.
        Constraints constraints = new Constraints.Builder().build();
        Data inputData = new Data.Builder()
                .putString("uploadId", null)
                .putString("file", "/sdcard/android/data/com.example.app/cache/HD2021-08-25-16-23-26.mp4")
                .putLong("evidenceId", 416L)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadFileWorker.class)
                .setConstraints(constraints)
                .setInputData(inputData)
                .build();
        // Each click enqueues a new independent request, so repeated clicks queue repeated
        // uploads.
        WorkManager.getInstance(FzApp.getInstance().getApplicationContext()).enqueue(request);
    }

    static {
        UploadFileClickListener2 uploadFileClickListener2;
        uploadFileClickListener2 = new UploadFileClickListener2();
        instance = uploadFileClickListener2;
    }
}
