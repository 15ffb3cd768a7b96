/*
 * Queues one background upload through WorkManager on each click. It builds input data naming the
 * file /sdcard/uploadtest.mp4, evidence id 713 and a null uploadId, wraps it in a one-time
 * UploadFileWorker request and enqueues it on the application-wide WorkManager.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.TestActivity;
import com.alrelio.cloud.work.UploadFileWorker;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFileClickListener implements View.OnClickListener {
    public static final UploadFileClickListener INSTANCE = new UploadFileClickListener();

    @Override
    public final void onClick(View view) {
        TestActivity.Companion companion = TestActivity.Companion;
        // An empty builder sets no constraints, so the work may run without network or charging.
        Constraints constraints = new Constraints.Builder().build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Builder().build()");
        Long evidenceId = 713L;
        Data inputData = new Data.Builder()
                .putString("uploadId", null)
                .putString("file", "/sdcard/uploadtest.mp4")
                .putLong("evidenceId", evidenceId)
                .build();
        Intrinsics.checkNotNullExpressionValue(inputData, "Builder()\n                    .putString(\"uploadId\", uploadId)\n                    .putString(\"file\", path)\n                    .putLong(\"evidenceId\", evidenceId)\n                    .build()");
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UploadFileWorker.class).setConstraints(constraints)
                .setInputData(inputData)
                .build();
        Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(UploadFileWorker::class.java).setConstraints(constraints)\n                    .setInputData(inputData)\n                    .build()");
        // The application context is used, so the request does not hold on to the clicked view's
        // activity.
        WorkManager workManager = WorkManager.getInstance(FzApp.getInstance().getApplicationContext());
        // No unique name is given, so each tap adds a separate upload request.
        workManager.enqueue(workRequest);
    }
}
