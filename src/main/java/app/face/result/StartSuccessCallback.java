/*
 * Receives the live-start callbacks; success is only logged, results are ignored, and the page
 * passed in is not kept.
 */
package app.face.result;

import com.webank.facelight.process.LiveStartListener;
import com.webank.normal.tools.WLogger;

public class StartSuccessCallback implements LiveStartListener {
    public StartSuccessCallback(FacePageFragment page) {
    }

    @Override
    public void onSuccess() {
        WLogger.d(FacePageFragment.TAG, "start success!");
    }

    @Override
    public void onResult(int ret, String orderNo, String liveInfo) {
    }
}
