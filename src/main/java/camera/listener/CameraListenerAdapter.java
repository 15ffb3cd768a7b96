/*
 * Gives every CameraListener callback an empty body, so a subclass overrides only the events it
 * cares about and inherits no-ops for the rest; SwitchCloseListener uses this by overriding only
 * cameraClosed.
 */
package camera.listener;

import com.webank.mbank.wecamera.CameraListener;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.view.CameraView;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

/**
 * Class is used for developers who don't need to override all callbacks.
 */
public abstract class CameraListenerAdapter implements CameraListener {
    /**
     * The class stays abstract even though no method is left unimplemented, so it can only be used
     * through a subclass.
     */
    @Override
    public void cameraOpened(CameraDevice cameraDevice, CameraV cameraV, CameraConfig cameraConfig) {

    }

    @Override
    public void cameraConfigChanged(CameraFacing cameraFacing, CameraV cameraV, CameraConfig cameraConfig) {

    }

    @Override
    public void previewBeforeStart(CameraView cameraView, CameraConfig cameraConfig, CameraFacing cameraFacing, CameraV cameraV) {

    }

    @Override
    public void previewAfterStart(CameraDevice cameraDevice) {

    }

    @Override
    public void previewBeforeStop(CameraDevice cameraDevice) {

    }

    @Override
    public void cameraClosed() {

    }
}
