/*
 * Supplies temporary COS credentials from a credential response held in a field. The COS SDK calls
 * fetchNewCredentials when it needs credentials. Each call wraps the stored secret id, secret key,
 * session token, start time and expiry time in a SessionQCloudCredentials and never fetches
 * anything itself. Assigning a new response to the public field changes what the next call
 * returns.
 */
package app.upload.credential;

import android.util.Log;

import com.alrelio.cloud.bean.rsp.UploadCredentialRsp;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * 上传 COS 自定义鉴权
 */
public class UploadCredentialProvider extends BasicLifecycleCredentialProvider {
    public static final String logTag = "a";

    // 腾讯云上传token
    public UploadCredentialRsp.DataBean uploadCredential;

    /**
     * The credential may be null; that only fails later, when fetchNewCredentials runs.
     */
    public UploadCredentialProvider(UploadCredentialRsp.DataBean credential) {
        uploadCredential = credential;
    }

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        UploadCredentialRsp.DataBean.ResponseBean.CredentialsBean credentials = null;
        // Walks response and credentials with null checks, so a missing level at any depth ends in
        // the exception below instead of a NullPointerException.
        if (uploadCredential != null && uploadCredential.response != null && uploadCredential.response.credentials != null) {
            credentials = uploadCredential.response.credentials;
        }
        if (credentials != null) {
            Log.d(logTag, "fetchNewCredentials: " + credentials.tmpSecretId);
            Log.d(logTag, "fetchNewCredentials: " + uploadCredential.response.startTime);
            Log.d(logTag, "fetchNewCredentials: " + uploadCredential.response.expiredTime);
            return new SessionQCloudCredentials(
                    credentials.tmpSecretId,
                    credentials.tmpSecretKey,
                    credentials.sessionToken,
                    uploadCredential.response.startTime,
                    uploadCredential.response.expiredTime);
        } else {
            // IllegalArgumentException is unchecked, so it is thrown even though the method
            // declares only QCloudClientException.
            throw new IllegalArgumentException("mUploadCredential == null");
        }
    }

}
