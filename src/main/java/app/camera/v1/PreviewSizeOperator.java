/*
 * Writes the preview size held in a CameraConfig into Camera.Parameters. The caller then applies
 * the change with Camera.setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.v1.V1CameraContext;
import com.webank.mbank.wecamera.hardware.v1.V1ParameterOperator;
import com.webank.mbank.wecamera.log.WeCameraLogger;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.PreviewSize;

public class PreviewSizeOperator implements V1ParameterOperator {

    public final CameraConfig config;

    public PreviewSizeOperator(ConfigHolder configHolder, CameraConfig newConfig) {
        config = newConfig;
    }

    @Override
    public void operate(Camera.Parameters parameters, V1CameraContext context) {
        WeCameraLogger.d("V1SingParaOperator", "start config previewSize.");
        // The size is read through the config's getter instead of the raw values map that the
        // other operators use.
        PreviewSize previewSize = config.getPreviewSize();
        // With no preview size, the camera keeps its current preview size.
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
    }
}
