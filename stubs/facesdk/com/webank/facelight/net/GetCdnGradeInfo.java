// Stands in for the WebANK face SDK's CDN config request: answers as offline.
package com.webank.facelight.net;

import com.webank.mbank.wehttp2.WeReq;

public class GetCdnGradeInfo {
    public static void requestExec(String url, WeReq.Callback<?> callback) {
        Offline.fail(callback, url);
    }
}
