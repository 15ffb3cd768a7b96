// Stands in for WebANK WeCamera's camera lifecycle listener.
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.view.CameraView;

public interface CameraListener {
    void cameraOpened(CameraDevice device, CameraV camera, CameraConfig config);

    void cameraConfigChanged(CameraFacing facing, CameraV camera, CameraConfig config);

    void previewBeforeStart(CameraView view, CameraConfig config, CameraFacing facing, CameraV camera);

    void previewAfterStart(CameraDevice device);

    void previewBeforeStop(CameraDevice device);

    void cameraClosed();
}
