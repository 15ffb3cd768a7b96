// Stands in for the WebANK face SDK's consent (auth) upload request: answers as offline.
package com.webank.facelight.net;

import com.webank.mbank.wehttp2.WeReq;

public class AuthUploadRequest {
    /** httpClient is the SDK's http client; unused, no service here. */
    public static void requestExec(Object httpClient, String path, WeReq.Callback<?> callback) {
        Offline.fail(callback, path);
    }

    public static class AuthUploadResponse {}
}
