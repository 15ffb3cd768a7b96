/*
 * Receives the outcome of the auth upload started from the consent button and writes it to the
 * log; the start and finish events do nothing.
 */
package app.face.ui.listener;

import com.webank.facelight.net.AuthUploadRequest;
import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.mbank.wehttp2.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

public class AuthUploadCallback implements WeReq.Callback {

    public AuthUploadCallback(final FaceGuideActivity activity) {

    }

    @Override
    public void onStart(WeReq request) {

    }

    @Override
    public void onSuccess(WeReq request, Object response) {
        // The cast assumes the response came from AuthUploadRequest; any other response type would
        // throw ClassCastException here.
        AuthUploadRequest.AuthUploadResponse authUploadResponse = (AuthUploadRequest.AuthUploadResponse) response;
        WLogger.d("FaceGuideActivity", "upload auth success!");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailed(WeReq request, WeReq.ErrorType err, int i, String s, IOException e) {
        WLogger.e("FaceGuideActivity", "upload auth failed!"+ "errType=" + err + "i=" +i+"s=" + s);
    }
}
