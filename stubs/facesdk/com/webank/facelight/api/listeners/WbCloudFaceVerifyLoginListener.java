// Stands in for the WebANK face SDK's login listener.
package com.webank.facelight.api.listeners;

import face.sdk.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
