// Stands in for the WebANK face SDK's network layer: no verification service is reachable here.
package com.webank.facelight.net;

import com.webank.mbank.wehttp2.WeReq;

import java.io.IOException;

final class Offline {
    /** Answers a request the way a network failure would: onStart, onFailed(NETWORK), onFinish. */
    static void fail(WeReq.Callback<?> callback, String path) {
        callback.onStart(null);
        callback.onFailed(null, WeReq.ErrorType.NETWORK, 0, "no face verification service", new IOException(path));
        callback.onFinish();
    }
}
