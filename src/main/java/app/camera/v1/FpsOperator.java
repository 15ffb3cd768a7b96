/*
 * Writes the preview frame-rate range held in a CameraConfig into Camera.Parameters. The caller
 * then applies the change with Camera.setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.v1.V1CameraContext;
import com.webank.mbank.wecamera.hardware.v1.V1ParameterOperator;
import com.webank.mbank.wecamera.log.WeCameraLogger;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.FpsRange;

public class FpsOperator implements V1ParameterOperator {

    public final CameraConfig config;

    public FpsOperator(ConfigHolder configHolder, CameraConfig newConfig) {
        config = newConfig;
    }

    @Override
    public void operate(Camera.Parameters parameters, V1CameraContext context) {
        WeCameraLogger.d("V1SingParaOperator", "start config fps.");
        FpsRange fpsRange = (FpsRange) config.values.get(CameraConfig.ConfigKey.FPS);
        // A missing range or any negative bound skips the call, so a range of min -1 leaves the
        // current range in place. Android takes both bounds scaled by 1000, for example 15000 to
        // 30000 for 15 to 30 fps.
        if (fpsRange != null && fpsRange.min >= 0 && fpsRange.max >= 0) {
            parameters.setPreviewFpsRange(fpsRange.min, fpsRange.max);
        }
    }
}
