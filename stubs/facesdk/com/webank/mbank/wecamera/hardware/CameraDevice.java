// Stands in for WebANK WeCamera's opened camera device.
package com.webank.mbank.wecamera.hardware;

public interface CameraDevice {
    /** zoom is a fraction of the maximum, 0..1. */
    void takeZoom(float zoom);
}
