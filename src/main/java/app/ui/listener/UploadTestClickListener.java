/*
 * Resumes a test upload by reading region, bucket, upload id and mCosPath under fixed keys. It
 * builds a service for the region and passes everything, with the activity's test file path, to
 * resumeUpload.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UploadTestActivity;

import b.z.AppHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resumes a test upload from values looked up with AppHelper.getString.
 */
public final class UploadTestClickListener implements View.OnClickListener {
    public final UploadTestActivity activity;

    public UploadTestClickListener(UploadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadTestActivity activity = this.activity;
        int zero = UploadTestActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String region = AppHelper.getString("mRegion");
        String bucket = AppHelper.getString("mBucket");

        // The arguments go in the order service, file path, mUploadId, mCosPath, then bucket last,
        // which differs from the lookup order above.
        activity.resumeUpload(activity.createService(region), activity.uploadTestFilePath, AppHelper.getString("mUploadId"), AppHelper.getString("mCosPath"), bucket);
    }
}
