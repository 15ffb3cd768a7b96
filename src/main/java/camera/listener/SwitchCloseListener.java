/*
 * One-shot listener for a camera switch: when the watched camera closes, it makes the given camera
 * the switcher's current one, unregisters itself and starts that camera.
 */
package camera.listener;

import com.webank.mbank.wecamera.WeCamera;

import com.webank.mbank.wecamera.WeCameraSwitcher;

public class SwitchCloseListener extends CameraListenerAdapter {
    public final WeCameraSwitcher switcher;
    public final WeCamera controller;

    public SwitchCloseListener(WeCameraSwitcher weCameraSwitcher, WeCamera controller1) {
        this.switcher = weCameraSwitcher;
        this.controller = controller1;
    }

    @Override
    public void cameraClosed() {
        switcher.camera = controller;

        // Unregistered so a later close of this camera does not repeat the swap and restart.
        controller.removeCameraListener(this);

        controller.start();
    }

}
