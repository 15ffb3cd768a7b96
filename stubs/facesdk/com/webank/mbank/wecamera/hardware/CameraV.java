// Stands in for WebANK WeCamera's camera handle (either camera API).
package com.webank.mbank.wecamera.hardware;

public interface CameraV {}
