// Stand-in for Tencent TRTC (see com.tencent.trtc.TRTCCloud): the camera controls the app calls.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    boolean isFrontCamera();

    int switchCamera(boolean frontCamera);
}
