/*
 * Pairs a chosen CameraConfig with the ConfigSelection it came from, so the apply step can reach
 * both through one object.
 */
package app.camera.v1;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.ConfigSelection;

public class ConfigHolder {

    public CameraConfig config;
    public ConfigSelection selection;

    public ConfigHolder(CameraConfig cameraConfig, ConfigSelection cameraSelection) {
        this.config = cameraConfig;
        this.selection = cameraSelection;
    }
}
