/*
 * Writes the focus mode held in a CameraConfig into Camera.Parameters. Nothing reaches the camera
 * until the caller passes those parameters to Camera.setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.v1.V1CameraContext;
import com.webank.mbank.wecamera.hardware.v1.V1ParameterOperator;
import com.webank.mbank.wecamera.log.WeCameraLogger;

import com.webank.mbank.wecamera.config.CameraConfig;

public class FocusModeOperator implements V1ParameterOperator {

    public final CameraConfig config;

    public FocusModeOperator(ConfigHolder configHolder, CameraConfig newConfig) {
        config = newConfig;
    }

    @Override
    public void operate(Camera.Parameters parameters, V1CameraContext context) {
        WeCameraLogger.d("V1SingParaOperator", "start config focus mode.");
        // The stored value must be a String, or this cast throws ClassCastException.
        String focusMode = (String) config.values.get(CameraConfig.ConfigKey.FOCUS_MODE);
        // With no focus mode in the config, the camera keeps the mode it already has.
        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
        }
    }
}
