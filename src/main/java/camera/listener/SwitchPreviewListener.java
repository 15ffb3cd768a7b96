package camera.listener;

import com.webank.mbank.wecamera.WeCameraSwitcher;
import com.webank.mbank.wecamera.hardware.CameraDevice;

public class SwitchPreviewListener extends CameraListenerDispatcher {
    public final WeCameraSwitcher switcher;
    public final CameraDevice2 controller;
    public final WeCameraSwitcher.SwitchCallback callback;

    public SwitchPreviewListener(WeCameraSwitcher weCameraSwitcher, CameraDevice2
            controller,WeCameraSwitcher.SwitchCallback callback) {
        this.switcher = weCameraSwitcher;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void previewAfterStart(CameraDevice cameraDevice) {
        // Entries in this dispatcher's own list hear of the start before the switch finishes.
        super.previewAfterStart(cameraDevice);

        // Detaches after the first preview start, so later starts do not fire the callback again.
        controller.removeCameraListener(
                this);

        // onFinish goes through switcher.c.post, not a direct call.
        switcher.c.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

}
