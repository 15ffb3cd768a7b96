// Stands in for the WebANK face SDK's verify control as the consent page sees it.
package com.webank.facelight.process;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;

public class FaceVerifyControl {
    public boolean finished;
    public WbCloudFaceVerifyResultListener listener;
    public final InputParams inputParams = new InputParams();
    public Object httpClient;

    public Object getHttpClient() { return httpClient; }

    public static class InputParams {
        public String requestId;
    }
}
