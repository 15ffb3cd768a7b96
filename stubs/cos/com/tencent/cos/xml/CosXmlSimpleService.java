// Stand-in for Tencent COS (not served here): multipart init answers at once with a generated upload id, and
// the listing of unfinished uploads is empty; the upload itself is TransferManager's, to getObjectUrl's URL.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.bucket.ListMultiUploadsRequest;
import com.tencent.cos.xml.model.bucket.ListMultiUploadsResult;
import com.tencent.cos.xml.model.object.InitMultipartUploadRequest;
import com.tencent.cos.xml.model.object.InitMultipartUploadResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.util.UUID;

public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config,
                               BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
    }

    /**
     * <scheme>://<host>/<cosPath>; the host is the system property cos.endpoint when set (it may carry its own
     * scheme, e.g. http://127.0.0.1:8080), else <bucket>.cos.<region>.myqcloud.com.
     */
    public String getObjectUrl(String bucket, String cosPath) {
        String scheme = config.https ? "https://" : "http://";
        String endpoint = System.getProperty("cos.endpoint");
        String host = endpoint == null ? scheme + bucket + ".cos." + config.region + ".myqcloud.com"
                : endpoint.contains("://") ? endpoint : scheme + endpoint;
        return host + (cosPath.startsWith("/") ? "" : "/") + cosPath;
    }

    public InitMultipartUploadResult initMultipartUpload(InitMultipartUploadRequest request) {
        InitMultipartUploadResult result = new InitMultipartUploadResult();
        result.initMultipartUpload.uploadId = UUID.randomUUID().toString();
        return result;
    }

    public void initMultipartUploadAsync(InitMultipartUploadRequest request, CosXmlResultListener listener) {
        listener.onSuccess(request, initMultipartUpload(request));
    }

    public void listMultiUploadsAsync(ListMultiUploadsRequest request, CosXmlResultListener listener) {
        listener.onSuccess(request, new ListMultiUploadsResult());
    }
}
