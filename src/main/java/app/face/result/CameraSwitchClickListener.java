/*
 * Handles the camera switch button by flipping between the front and back camera, resetting
 * detection and handing the live switch to WeCameraSwitcher listeners. The button stays disabled
 * until the switcher's callback reports that the switch has finished, so repeated taps cannot
 * start overlapping switches.
 */
package app.face.result;

import android.view.View;

import com.webank.mbank.wecamera.WeCamera;
import camera.listener.SwitchCloseListener;
import camera.listener.SwitchPreviewListener;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.WeCameraSwitcher;

public class CameraSwitchClickListener implements View.OnClickListener {
    public final FacePageFragment page;

    public CameraSwitchClickListener(FacePageFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
                            page.switchCameraButton.setEnabled(false);
                            FacePageFragment.resetDetect(page);
                            page.verifyStatus.setState(2);
                            WeCameraSwitcher.SwitchCallback callback = new WeCameraSwitcher.SwitchCallback() {
                                @Override
                                public void onFinish() {
                                    page.switchCameraButton.setEnabled(true);
                                }
                            };
                            // The new facing is the opposite of the current one: a front camera
                            // yields BACK and anything else yields FRONT. It is stored on the
                            // switcher and reported to the page before the cameras change.
                            CameraFacing newFacing;
                            if( page.cameraSwitcher.facing.front){
                                newFacing = CameraFacing.BACK;
                            }else {
                                newFacing = CameraFacing.FRONT;
                            }
                            page.cameraSwitcher.facing = newFacing;
                            page.onCameraFacingChanged(newFacing);
                            WeCameraSwitcher switcher = page.cameraSwitcher;
                            WeCamera newCamera = page.camera;
                            if (newCamera != null) {
                                WeCamera oldCamera = switcher.camera;
                                // page.camera is the camera being switched to and switcher.camera
                                // is the one in use. The new camera's preview listener gets the
                                // callback that re-enables the button.
                                newCamera.registerCallback(new SwitchPreviewListener(switcher, newCamera, callback));
                                // the old camera is stopped once the new one is set up
                                if (oldCamera != null) {
                                    // The close listener is registered before stop() so it sees
                                    // the old camera's shutdown.
                                    oldCamera.registerCallback(new SwitchCloseListener(switcher, newCamera));
                                    oldCamera.stop();
                                }
                            }

    }
}
