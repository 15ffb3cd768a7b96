// Stands in for the WebANK face SDK's liveness-start listener.
package com.webank.facelight.process;

public interface LiveStartListener {
    void onSuccess();

    void onResult(int ret, String orderNo, String liveInfo);
}
