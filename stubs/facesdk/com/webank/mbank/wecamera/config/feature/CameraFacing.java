// Stands in for WebANK WeCamera's camera facing.
package com.webank.mbank.wecamera.config.feature;

public enum CameraFacing {
    BACK(false), FRONT(true);

    public final boolean front;

    CameraFacing(boolean front) { this.front = front; }
}
