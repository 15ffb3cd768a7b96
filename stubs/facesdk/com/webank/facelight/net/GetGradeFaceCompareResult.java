// Stands in for the WebANK face SDK's compare-result request (the face data upload): answers as offline.
package com.webank.facelight.net;

import com.tencent.youtu.ytagreflectlivecheck.jni.model.ReflectColorData;
import com.webank.mbank.wehttp2.WeReq;

public class GetGradeFaceCompareResult {
    /** httpClient is the SDK's http client and videoPath may be null; no service here. */
    public static void requestExec(Object httpClient, ReflectColorData data, String videoPath, WeReq.Callback<?> callback) {
        Offline.fail(callback, "compare");
    }

    public static class GetResultReflectModeResponse {
        public String code, msg, debugMsg, enMsg;
    }
}
