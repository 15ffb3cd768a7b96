// Stands in for WebANK WeCamera's preview surface type.
package com.webank.mbank.wecamera.view;

public interface CameraView {}
