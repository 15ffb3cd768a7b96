/*
 * Handles the back key on the result screen by reporting the final verification outcome to the
 * session's result listener, then finishing the host activity. The clicked flag on the fragment
 * makes later back presses do nothing. The session's finished flag is set on both paths before the
 * listener is called.
 */
package app.face.result;

import android.view.KeyEvent;
import android.view.View;

import app.face.liveness.FaceVerifySession;
import face.sdk.result.WbFaceError;
import face.sdk.result.WbFaceResult;
import face.sdk.resources.StringResources;

public class KeyExitListener implements View.OnKeyListener {
    public final FaceResultFragment activity;

    public KeyExitListener(FaceResultFragment activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Only the first back key-up acts. Once clicked is set, later presses return false and
            // are not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && !activity.clicked) {
             activity.clicked = true;
                String orderNo;
                FaceVerifySession controller = activity.controller;
                if(activity.verifySucceeded){
                    controller.finished = true;
                    if(controller.resultListener !=null) {
                        WbFaceResult wbResult = new WbFaceResult();
                        wbResult.success = true;
                        orderNo = controller.inputData.agreementNo;
                        wbResult.error = null;
                        controller.resultListener.onFinish(wbResult);
                    }
                    // On success the listener is called before the activity check, so the result
                    // is delivered even if the fragment is detached. On failure the check comes
                    // first, so a detached fragment reports nothing.
                    if (activity.getActivity() == null) {
                        return true;
                    }

                }else{
                    if (activity.getActivity() == null) {
                        return true;
                    }
                    controller.finished = true;
                    if(controller.resultListener !=null) {
                        WbFaceResult wbResult = new WbFaceResult();
                        wbResult.success = false;
                        orderNo = controller.inputData.agreementNo;
                        WbFaceError error = new WbFaceError();
                        // Codes 51100 and 51200 are reported as network errors with the generic
                        // request-failure text. Any other code is reported as a server error
                        // carrying the result page's message.
                        if(activity.faceCode.equals("51100")||activity.faceCode.equals("51200")){
                            error.domain = "WBFaceErrorDomainCompareNetwork";
                            error.code = activity.faceCode;
                            error.desc = activity.getStringRes( StringResources.wbcf_request_fail);
                        }else{
                            error.domain =  "WBFaceErrorDomainCompareServer";
                            error.code = activity.faceCode;
                            error.desc = activity.faceMsg;
                        }

                        error.reason = activity.faceMsg;
                        wbResult.error = error;
                        activity.controller.resultListener.onFinish(wbResult);
                    }
                }
                activity.getActivity().finish();
                return true;
            }
        }
        return false;
    }
}
