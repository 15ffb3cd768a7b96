/*
 * Starts and stops the preview on a legacy android.hardware.Camera. A failure is reported through
 * ErrorReporter, code 3 for start and 8 for stop, and is not thrown to the caller.
 */
package app.camera.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.hardware.PreviewOperator;
import com.webank.mbank.wecamera.log.WeCameraLogger;

import com.webank.mbank.wecamera.error.ErrorInfo;
import com.webank.mbank.wecamera.error.ErrorReporter;

public class V1PreviewOperator implements PreviewOperator {

    public Camera camera;

    public V1PreviewOperator(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void startPreview() {
        // A null camera makes the call do nothing, with no log and no report.
        if (camera != null) {
            WeCameraLogger.d("V1PreviewOperator", "startPreview");
            try {
                camera.startPreview();
            } catch (Throwable e) {
                ErrorReporter
                    .report(ErrorInfo.create(3,
                        "start preview failed", e));
            }
        }
    }

    @Override
    public void stopPreview() {
        // A null camera makes the call do nothing; any failure is reported and swallowed in the
        // same way as on start.
        if (camera != null) {
            try {
                WeCameraLogger.d("V1PreviewOperator", "stopPreview");
                camera.stopPreview();
            } catch (Throwable e) {
                ErrorReporter
                    .report(ErrorInfo.create(8,
                        "stop preview failed", e));
            }
        }
    }
}
