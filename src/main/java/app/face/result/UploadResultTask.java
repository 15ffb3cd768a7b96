/*
 * Runs once the status animation after a successful upload ends and turns the server response into
 * a verification outcome. A null response or an empty enMsg sets code 51200, clears sign and
 * riskInfo, reports an upload server error and opens the failure page. Otherwise enMsg is
 * decrypted into a CompareResult keyed by faceId, and the result's code, message, retry flag,
 * sign, scores and risk info are copied onto the fragment. Code "0" counts as success and either
 * shows the result fragment with a filled bundle or finishes through the session listener; any
 * other code opens the failure page.
 */
package app.face.result;

import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.net.model.result.CompareResult;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

import app.report.EventReporter;
import face.sdk.result.WbFaceResult;
import face.sdk.util.ResultDecryptor;

import java.util.Properties;

public class UploadResultTask implements com.webank.facelight.ui.widget.StatusView.OnFinishListener {
    public final UploadCallback parent;
    public final GetGradeFaceCompareResult.GetResultReflectModeResponse response;

    public UploadResultTask(UploadCallback parent, GetGradeFaceCompareResult.GetResultReflectModeResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onFinish() {
        if (response != null) {
            if (!TextUtils.isEmpty(response.enMsg)) {
                String jsonRet = response.enMsg;
                CompareResult result;
                try {
                    // Any exception from decryption is caught: code becomes 11002, sign and
                    // riskInfo are cleared, two events are reported and the failure page opens.
                    result = ResultDecryptor.getInstance().decrypt(jsonRet, CompareResult.class, parent.faceId);
                } catch (Exception e) {
                    e.printStackTrace();
                    WLogger.i(FacePageFragment.TAG, "Compare Result decry failed！" + e.getMessage());
                    parent.fragment.faceCode = "11002";
                    parent.fragment.faceMsg = "Compare Result decry failed！ " + e.getLocalizedMessage();
                    parent.fragment.sign = null;
                    parent.fragment.riskInfo = null;

                    // enKey is attached only to the decrypt-failure event, so the key in use is
                    // recorded with that failure.
                    Properties properties = new Properties();
                    properties.setProperty("enKey", parent.enKey);
                    EventReporter.report(parent.fragment.getActivity(), "faceservice_data_serialize_decry_fail", parent.fragment.faceMsg, properties);
                    EventReporter.report(parent.fragment.getActivity(), "facepage_upload_server_error", parent.fragment.faceMsg, null);
                    parent.fragment.failToResultPage("WBFaceErrorDomainCompareServer");
                    return;
                }

                // A null result returns without opening any page or changing faceCode, so the
                // screen stays where it is.
                if (result == null) {
                    return;
                }
                // The code is turned into text with String.valueOf; the success test below
                // compares it with the text "0".
                parent.fragment.faceCode = String.valueOf(result.code);
                parent.fragment.faceMsg = result.msg;

                WLogger.i(FacePageFragment.TAG, "Reflect Mode upload success! faceCode:" + parent.fragment.faceCode + "; faceMsg:" + parent.fragment.faceMsg + "; retry=" + result.retry);
                // isRetry is only overwritten when the result carries a retry value, so an earlier
                // value otherwise remains.
                if (result.retry != null)
                    parent.fragment.isRetry = result.retry;
                parent.fragment.sign = result.sign;
                parent.fragment.liveRate = result.liveRate;
                parent.fragment.similarity = result.similarity;
                // Missing scores are replaced with fixed placeholder text, so the bundle and logs
                // get text instead of null for both.
                if (parent.fragment.liveRate == null)
                    parent.fragment.liveRate = "分数为空";
                if (parent.fragment.similarity == null)
                    parent.fragment.similarity = "分数为空";
                parent.fragment.riskInfo = result.riskInfo;
                if (null != parent.fragment.faceCode) {
                    if (parent.fragment.faceCode.equals("0")) {
                        //设置result的bundle
                        WLogger.i(FacePageFragment.TAG, "Reflect Mode verify success! sign=" + result.sign);
                        EventReporter.report(parent.fragment.getActivity(), "facepage_upload_response", null, null);
                        // Checked after the response event is reported; a null or finishing
                        // activity stops here, with no result delivered and no activity finished.
                        if (parent.fragment.getActivity() == null) {
                            WLogger.d(FacePageFragment.TAG, "successToResultPage Activity is null");
                            return;
                        }
                        if (parent.fragment.getActivity().isFinishing()) {
                            WLogger.d(FacePageFragment.TAG, "successToResultPage Activity is finishing!");
                            return;
                        }
                        WLogger.d(FacePageFragment.TAG, "successToResultPage");
                        EventReporter.report(parent.fragment.getActivity(), "facepage_returnresult", "0", null);
                        // either show the result page or hand the result to the listener
                        if (parent.fragment.session.showSuccessPage) {
                            // The bundle keys are used exactly as spelled, including "similiraty",
                            // so whatever reads the bundle must use the same spelling.
                            parent.fragment.resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", true);
                            parent.fragment.resultBundle.putBoolean("faceLocalError", false);
                            parent.fragment.resultBundle.putString("faceCode", parent.fragment.faceCode);
                            parent.fragment.resultBundle.putString("faceMsg", parent.fragment.faceMsg);
                            parent.fragment.resultBundle.putString("sign", parent.fragment.sign);
                            parent.fragment.resultBundle.putSerializable("riskInfo", parent.fragment.riskInfo);
                            parent.fragment.resultBundle.putString("isRetry", parent.fragment.isRetry);
                            parent.fragment.resultBundle.putString("liveRate", parent.fragment.liveRate);
                            parent.fragment.resultBundle.putString("similiraty", parent.fragment.similarity);
                            // bestImage must be non-null here, because its image text is read for
                            // "userImage".
                            parent.fragment.resultBundle.putString("userImage", parent.fragment.bestImage.image);
                            ((FaceVerifyActivity) parent.fragment.getActivity())
                                    .switchFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, parent.fragment.resultBundle);
                            return;
                        }
                        // The session is marked finished before the listener runs; the listener
                        // gets success true with no error, then the activity is finished.
                        parent.fragment.session.finished = true;
                        WbCloudFaceVerifyResultListener listener = parent.fragment.session.resultListener;
                        if (listener != null) {
                            WbFaceResult faceResult = new WbFaceResult();
                            faceResult.success = true;
                            faceResult.error = null;
                            listener.onFinish(faceResult);
                        }
                        if (parent.fragment.getActivity() != null) {
                            parent.fragment.getActivity().finish();
                        }
                    } else {
                        // Any code other than "0" is reported as code and message joined by "+",
                        // so code 7 with message "x" gives "7+x".
                        WLogger.i(FacePageFragment.TAG, "Reflect Mode verify failed!");
                        EventReporter.report(parent.fragment.getActivity(), "facepage_upload_server_error", parent.fragment.faceCode + "+" + parent.fragment.faceMsg, null);
                        parent.fragment.failToResultPage("WBFaceErrorDomainCompareServer");
                    }
                } else {
                    // A null faceCode is replaced by 51200 with a fixed message before the failure
                    // page opens.
                    WLogger.e(FacePageFragment.TAG, "Reflect Mode upload failed! faceCode is null!");
                    parent.fragment.faceCode = "51200";
                    parent.fragment.faceMsg = "Reflect Mode upload failed! faceCode is null!";
                    EventReporter.report(parent.fragment.getActivity(), "facepage_upload_server_error", parent.fragment.faceCode + "+" + parent.fragment.faceMsg, null);
                    parent.fragment.failToResultPage("WBFaceErrorDomainCompareServer");
                }
            } else {
                // With an empty enMsg, the response's code, msg and debugMsg are joined by commas
                // into both the log line and faceMsg.
                WLogger.i(FacePageFragment.TAG, "upload failed,enMsg is null！" + response.code + "," + response.msg + "," + response.debugMsg);
                parent.fragment.faceCode = "51200";
                parent.fragment.faceMsg = "upload failed!enMsg is null！" + response.code + "," + response.msg + "," + response.debugMsg;
                parent.fragment.sign = null;
                parent.fragment.riskInfo = null;
                EventReporter.report(parent.fragment.getActivity(), "facepage_upload_server_error", parent.fragment.faceCode + "+" + parent.fragment.faceMsg, null);
                parent.fragment.failToResultPage("WBFaceErrorDomainCompareServer");
            }
        } else {
            // A null response gets the same failure handling as an empty enMsg, with its own fixed
            // message.
            WLogger.i(FacePageFragment.TAG, "Reflect Mode upload failed! baseResponse is null！");
            parent.fragment.faceCode = "51200";
            parent.fragment.faceMsg = "Reflect Mode upload failed! baseResponse is null！";
            parent.fragment.sign = null;
            parent.fragment.riskInfo = null;
            EventReporter.report(parent.fragment.getActivity(), "facepage_upload_server_error", parent.fragment.faceCode + "+" + parent.fragment.faceMsg, null);
            parent.fragment.failToResultPage("WBFaceErrorDomainCompareServer");
        }

    }
}
