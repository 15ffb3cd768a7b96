/*
 * Starts a COS upload of the activity's large file from the upload test screen. It first saves the
 * COS path, region and bucket so UploadTestStartClick can rebuild the same upload later. It then
 * builds a service and a TransferManager and starts the upload with the pending upload id. Last,
 * it stores the id COS reports and registers the activity as progress, result and state listener.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.alrelio.cloud.ui.activity.UploadTestActivity;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.io.File;

/**
 * cos 上传测试页面, 上传按钮点击监听
 */
public final class UploadTestCosUploadClick implements View.OnClickListener {

    private final UploadTestActivity activity;

    public UploadTestCosUploadClick(UploadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 保存上传参数
        b.z.AppHelper.putString("mCosPath", activity.mCosPath);
        b.z.AppHelper.putString("mRegion", activity.mRegion);
        b.z.AppHelper.putString("mBucket", activity.mBucket);

        // 创建 cos 配置
        CosXmlService xmlService = activity.createService(activity.mRegion);
        // Used only for the log line below, which prints the file name and size.
        File mockFile = new File(activity.largeFilePath);
        TransferConfig transferConfig =
                new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(xmlService, transferConfig);

        // 上传对象
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(
                activity.mBucket,
                activity.mCosPath,
                activity.largeFilePath,
                activity.pendingUploadId);

        Log.d(activity.logTag, "doWork: " + activity.largeFilePath + " " + mockFile.getName() + " " + mockFile.length());

        Log.d(activity.logTag, "doWork: uploadId:" + cosxmlUploadTask.getUploadId());

        // 保存 Cos 生成的 uploadId, 用于断点恢复有使用
        if (cosxmlUploadTask.getUploadId() != null) {
            // Only a non-null id is stored, so an id saved earlier is kept when this task reports
            // none.
            b.z.AppHelper.putString("mUploadId", cosxmlUploadTask.getUploadId());
        }
        // These listeners are attached only after the upload has been started.
        cosxmlUploadTask.setCosXmlProgressListener(activity);
        //设置返回结果监听
        cosxmlUploadTask.setCosXmlResultListener(activity);
        cosxmlUploadTask.setTransferStateListener(activity);

    }
}
