/*
 * Resumes an upload on the test screen. The region, bucket, upload id and COS path come from the
 * values saved by UploadTestCosUploadClick, while the file path still comes from the activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UploadTestActivity;
import com.tencent.cos.xml.CosXmlService;

/**
 * cos 上传测试页面, 恢复上传点击监听
 */
public final class UploadTestStartClick implements View.OnClickListener {

    private final UploadTestActivity activity;

    public UploadTestStartClick(UploadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String mRegion = b.z.AppHelper.getString("mRegion");
        String mBucket = b.z.AppHelper.getString("mBucket");

        CosXmlService xmlService = activity.createService(mRegion);

        String mUploadId = b.z.AppHelper.getString("mUploadId");
        String mCosPath = b.z.AppHelper.getString("mCosPath");

        // The argument order is service, file path, upload id, COS path, bucket; the last three
        // are all strings, so a swap would not fail to compile.
        activity.resumeUpload(
                xmlService,
                activity.largeFilePath,
                mUploadId,
                mCosPath,
                mBucket);

    }
}
