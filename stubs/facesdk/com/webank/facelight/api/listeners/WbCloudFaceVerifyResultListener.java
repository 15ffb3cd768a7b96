// Stands in for the WebANK face SDK's result listener.
package com.webank.facelight.api.listeners;

import face.sdk.result.WbFaceResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceResult result);
}
