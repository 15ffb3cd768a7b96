/*
 * Writes the picture size held in a CameraConfig into Camera.Parameters. The caller then applies
 * the change with Camera.setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.v1.V1CameraContext;
import com.webank.mbank.wecamera.hardware.v1.V1ParameterOperator;
import com.webank.mbank.wecamera.log.WeCameraLogger;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.PreviewSize;

public class PictureSizeOperator implements V1ParameterOperator {

    public final CameraConfig config;

    public PictureSizeOperator(ConfigHolder configHolder, CameraConfig newConfig) {
        config = newConfig;
    }

    @Override
    public void operate(Camera.Parameters parameters, V1CameraContext context) {
        WeCameraLogger.d("V1SingParaOperator", "start config pictureSize.");
        // The picture size is stored as a PreviewSize, and only its width and height are passed
        // on.
        PreviewSize pictureSize = (PreviewSize) config.values
            .get(CameraConfig.ConfigKey.PICTURE_SIZE);
        // With no picture size selected, the camera keeps its current picture size.
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
    }
}
