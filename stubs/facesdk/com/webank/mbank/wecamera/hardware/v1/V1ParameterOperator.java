// Stands in for WebANK WeCamera's camera-API-1 parameter operator.
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.ConfigOperate;

public interface V1ParameterOperator extends ConfigOperate {
    void operate(Camera.Parameters parameters, V1CameraContext context);
}
