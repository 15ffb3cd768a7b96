/*
 * Network callback for a package-sending request that only logs the outcome. The constructor keeps
 * nothing from the fragment, and onStart and onFinish do nothing.
 */
package app.face.result;

import com.webank.facelight.net.SendTuringPackage;
import com.webank.mbank.wehttp2.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class TuringPackageCallback implements WeReq.Callback {

    public TuringPackageCallback(FacePageFragment facePageFragment) {
    }

    @Override
    public void onStart(WeReq req) {
    }

    @Override
    public void onSuccess(WeReq req, Object r) {
        // The cast throws ClassCastException if the body is of another type.
        SendTuringPackage.GetFaceCompareTypeResponse response = (SendTuringPackage.GetFaceCompareTypeResponse) r;
        WLogger.d(FacePageFragment.TAG,"sendTuringPackage onSuccess");
    }
    @Override
    public void onFailed(WeReq req, WeReq.ErrorType type, int statusCode, String s, IOException e) {
        // A failure is only logged, with its error type, status code and message; no state
        // changes.
        WLogger.d(FacePageFragment.TAG,"sendTuringPackage onFailed:" + type + ",code=" + statusCode +",s=" + s);
    }

    @Override
    public void onFinish() {
    }
}
