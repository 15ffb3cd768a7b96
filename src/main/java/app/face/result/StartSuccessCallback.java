package app.face.result;

import com.webank.facelight.process.b_2;
import com.webank.normal.tools.WLogger;

/**
 * Only logs a successful start. The page is not kept, and the result overload ignores its
 * arguments.
 */
public class StartSuccessCallback implements b_2.b_3 {
    public StartSuccessCallback(FacePageFragment page) {
    }

    @Override
    public void a() {
        WLogger.b(FacePageFragment.TAG, "start success!");
    }

    @Override
    public void a(int ret, String orderNo, String liveInfo) {
    }
}
