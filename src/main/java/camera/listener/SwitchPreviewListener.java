/*
 * Finishes a camera switch. Once preview has started, it forwards the event to the listeners in
 * its inherited list. It then unregisters itself from the controller so it acts only once, and
 * reports completion through the switch callback.
 */
package camera.listener;

import com.webank.mbank.wecamera.WeCamera;

import com.webank.mbank.wecamera.WeCameraSwitcher;
import com.webank.mbank.wecamera.hardware.CameraDevice;

public class SwitchPreviewListener extends CameraListenerDispatcher {
    public final WeCameraSwitcher switcher;
    public final WeCamera controller;
    public final WeCameraSwitcher.SwitchCallback callback;

    public SwitchPreviewListener(WeCameraSwitcher weCameraSwitcher, WeCamera
            controller,WeCameraSwitcher.SwitchCallback callback) {
        this.switcher = weCameraSwitcher;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void previewAfterStart(CameraDevice cameraDevice) {
        // Forwards to the inherited dispatcher list first, so those listeners see the preview
        // start before onFinish is queued.
        super.previewAfterStart(cameraDevice);

        controller.removeCameraListener(
                this);

        // onFinish goes through switcher.handler.post, not a direct call.
        switcher.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

}
