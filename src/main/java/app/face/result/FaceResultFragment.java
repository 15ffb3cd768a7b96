/*
 * Shows the final result screen of a face verification and reports the outcome to the shared
 * session's result listener. onCreate copies the outcome from the fragment arguments into fields
 * and fetches the FaceVerifySession singleton. initViews uses those fields to pick the success or
 * failure image, which buttons appear, and up to three reason lines. The outcome is reported
 * either from a button press in onClick or from onStop when no button was pressed. The clicked and
 * retrying flags keep those two paths from both reporting. Retry raises the session's retryCount
 * and switches the host activity back to the live-capture fragment.
 */
package app.face.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.face.liveness.FaceVerifySession;
import app.face.result.KeyExitListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.net.model.result.RiskInfo;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;
import face.sdk.resources.ColorRes;
import face.sdk.resources.DrawableRes;
import face.sdk.resources.LayoutRes;
import face.sdk.resources.StringResources;
import face.sdk.resources.ViewIds;
import face.sdk.result.WbFaceError;
import face.sdk.result.WbFaceResult;
import app.report.EventReporter;

public class FaceResultFragment extends BaseFaceFragment {
    /**
     * Set on the first press of complete, retry or exit; any later press returns at once, and
     * onStop skips its own report when this is set.
     */
    public boolean clicked;
    /**
     * Set only by the retry button, so onStop does not report or finish the activity while the
     * flow goes back to capture.
     */
    public boolean retrying;

    /**
     * Shared across the flow: this fragment reads resultListener, inputData and retryCount, and
     * writes finished and retryCount.
     */
    public FaceVerifySession controller; // 状态控制中心

    // 展示图部分
    public ImageView successImage;
    public ImageView failImage;

    // 显示类型，成功 or 失败
    public TextView tipType;
    public LinearLayout reasonLayout;
    public TextView reason1View;
    public TextView reason2View;
    public TextView reason3View;

    // 按钮，分别为完成，重试，退出
    public TextView completeButton;
    public TextView retryButton;
    public TextView exitButton;

    // 核身结果反馈
    public boolean verifySucceeded;
    /**
     * True when the failure came from on-device processing; initViews and onStop check it before
     * verifySucceeded, so it wins when both are set.
     */
    public boolean localError;
    public String faceCode;
    public String faceMsg;
    /**
     * Display text for local errors, split on ';' into reason lines and sent as the error desc for
     * a local failure.
     */
    public String showMsg;
    public String sign;
    public String liveRate;
    public String similarity;
    /**
     * The value "0" hides the retry button on failure; any other value lets retryCount decide.
     */
    public String retryFlag;
    public String userImage;
    public RiskInfo riskInfo;

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();

        if (id == ViewIds.complete_button) {// 成功

            WLogger.d("FaceResultFragment", "complete_button click:" + clicked);
            if (clicked)
                return;
            clicked = true;

            // 确保最后一页（结果页）只执行一次
            controller.finished = true;
            // A success report carries a null error; if no listener is set, the activity still
            // finishes.
            WbCloudFaceVerifyResultListener listener = controller.resultListener;
            if (listener != null) {
                WbFaceResult result = new WbFaceResult();
                result.success = true;
                String orderNo = controller.inputData.agreementNo;
                result.error = null;
                listener.onFinish(result);
            }

            // The complete path reports before this check, so a detached fragment has already
            // reported but skips finish.
            if (getActivity() == null)
                return;
        } else if (id == ViewIds.retry_button) {// 重试

            WLogger.d("FaceResultFragment", "retry_button click:" + clicked);
            if (clicked)
                return;
            clicked = true;

            retrying = true;
            // Example: a count of 2 becomes 3, and the next failed result page then hides retry
            // because initViews shows it only below 3.
            int originRetry = controller.retryCount;
            WLogger.d("FaceResultFragment", "origin retryCount=" + originRetry);
            int afterRetry = originRetry + 1;
            WLogger.d("FaceResultFragment", "after click retryCount=" + afterRetry);
            controller.retryCount = afterRetry;

            EventReporter.report(getActivity(), "resultpage_retry_clicked", "retryCount=" + afterRetry, null);

            // The live fragment receives isTryAgain=true; the cast assumes the host is
            // FaceVerifyActivity.
            bundle.putBoolean("isTryAgain", true);
            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceLiveFragment, bundle);
            return;
        } else if (id == ViewIds.exit_button) {// 失败且不重试退出

            WLogger.d("FaceResultFragment", "exit_button click:" + clicked);
            if (clicked)
                return;

            clicked = true;

            // Unlike complete, exit checks attachment before reporting, so a detached fragment
            // reports nothing here.
            if (getActivity() == null)
                return;

            // 确保最后一页（结果页）只执行一次
            controller.finished = true;
            // Local errors use the native-process domain with showMsg as desc; comparison failures
            // use the branch below.
            if (localError) {
                WbCloudFaceVerifyResultListener listener = controller.resultListener;
                if (listener != null) {
                    WbFaceResult result = new WbFaceResult();
                    result.success = false;
                    String orderNo = controller.inputData.agreementNo;
                    WbFaceError error = new WbFaceError();
                    error.domain = "WBFaceErrorDomainNativeProcess";
                    error.code = faceCode;
                    error.desc = showMsg;
                    error.reason = faceMsg;
                    result.error = error;
                    listener.onFinish(result);
                }
            } else if (controller.resultListener != null) {
                WbFaceResult result = new WbFaceResult();
                result.success = false;
                String orderNo = controller.inputData.agreementNo;
                WbFaceError error = new WbFaceError();
                String desc;
                // Codes 51100 and 51200 are reported as network failures with the localized
                // request-failed text as desc; any other code, including null, goes to the server
                // domain with faceMsg as desc, and both keep faceMsg as reason.
                if (!"51100".equals(faceCode) && !"51200".equals(faceCode)) {
                    error.domain = "WBFaceErrorDomainCompareServer";
                    error.code = faceCode;
                    desc = faceMsg;
                } else {
                    error.domain = "WBFaceErrorDomainCompareNetwork";
                    error.code = faceCode;
                    desc = getStringRes(StringResources.wbcf_request_fail);
                }
                error.desc = desc;
                error.reason = faceMsg;
                result.error = error;
                controller.resultListener.onFinish(result);
            }
        } else {
            return;
        }
        // Reached only from the complete and exit paths.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle arguments = getArguments();
            verifySucceeded = arguments.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");

            localError = arguments.getBoolean("faceLocalError");
            showMsg = arguments.getString("faceShowMsg");
            arguments.getInt("errorCode");
            faceCode = arguments.getString("faceCode");
            faceMsg = arguments.getString("faceMsg");
            sign = arguments.getString("sign");
            riskInfo = (RiskInfo) arguments.getSerializable("riskInfo");
            liveRate = arguments.getString("liveRate");
            similarity = arguments.getString("similiraty");
            retryFlag = arguments.getString("isRetry");

            userImage = arguments.getString("userImage");
        }

        // Taken from the singleton so that this page shares retryCount and the listener with the
        // earlier capture pages.
        controller = FaceVerifySession.getInstance();

    }


    @Override
    public void initViews() {

        // Inflates the result layout into the base fragment's content area and hides its title bar
        // on this page.
        addContent(LayoutRes.wbcf_verify_result_layout);
        titleBar.setVisibility(View.GONE);

        //显示“人脸识别成功” or "人脸识别失败" tips
        successImage = (ImageView) findView(ViewIds.verify_result_sucess);
        failImage = (ImageView) findView(ViewIds.verify_result_fail);

        tipType = (TextView) findView(ViewIds.tip_type);
        reasonLayout = (LinearLayout) findView(ViewIds.reasonLl);
        reason1View = (TextView) findView(ViewIds.reason);
        reason2View = (TextView) findView(ViewIds.reason2);
        reason3View = (TextView) findView(ViewIds.reason3);


        completeButton = (TextView) findClickableView(ViewIds.complete_button);//完成按钮
        retryButton = (TextView) findClickableView(ViewIds.retry_button);//重试按钮
        exitButton = (TextView) findClickableView(ViewIds.exit_button);//退出按钮

        // Local errors take priority; the server's verifySucceeded is only looked at when there is
        // no local error.
        if (localError) {//人脸识别本地错误

            tipType.setText(StringResources.wbcf_verify_failed);
            failImage.setVisibility(View.VISIBLE);

            //多出重试三次后仍然出现人脸识别失败，则退出，此处控制是否显示重试按钮
            if (retryFlag.equals("0")) {
                retryButton.setVisibility(View.GONE);
                exitButton.setText(StringResources.wbcf_quit_verify);
                exitButton.setTextColor(getColorRes(ColorRes.wbcf_white));
                exitButton.setBackgroundResource(DrawableRes.wbcf_button_bg);
            } else {
                if (controller.retryCount < 3) {
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    //第4次重新采集，第现问题多次，结束流程
                    retryButton.setVisibility(View.GONE);
                }
            }

            // Exit is visible on every failure, so the user can always leave.
            exitButton.setVisibility(View.VISIBLE);
            WLogger.d("FaceResultFragment", "本地错误！errorCode=" + faceCode + "; errorMsg=" + faceMsg + "; showMsg=" + showMsg);
            // Splits on ';' into up to three lines: "a;b;c;d" gives "a", "b" and "cd", because the
            // third part has every remaining ';' removed; "a;b" gives "a" and "b"; a text with no
            // ';' goes whole into the first line.
            if (showMsg.contains(";")) {//格式化输出警告信息
                int i = showMsg.indexOf(";");
                String reason1 = showMsg.substring(0, i);
                String temp = showMsg.substring(i + 1);
                WLogger.d("FaceResultFragment", "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);

                if (temp.contains(";")) {
                    i = temp.indexOf(";");
                    String reason2 = temp.substring(0, i);
                    temp = temp.substring(i + 1);
                    WLogger.d("FaceResultFragment", "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);

                    String reason3 = temp.replaceAll(";", "");
                    WLogger.d("FaceResultFragment", "i=" + i + " ;reason3=" + reason3);

                    reason1View.setText(reason1);
                    reason2View.setText(reason2);
                    reason3View.setText(reason3);
                    // Returning here skips the final hide, so all three reason lines stay visible.
                    return;
                } else {
                    WLogger.d("FaceResultFragment", "no more msg! reason2=" + temp);

                    reason1View.setText(reason1);
                    reason2View.setText(temp);
                }
            } else {
                reason1View.setText(showMsg);
                reason2View.setVisibility(View.GONE);
            }
            // Reached by the one- and two-part cases, which have no third line to show.
            reason3View.setVisibility(View.GONE);
        } else if (verifySucceeded) { // 否则显示后台返回核验结果
            tipType.setText(StringResources.wbcf_verify_success);
            successImage.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);
        } else {
            tipType.setText(StringResources.wbcf_verify_failed);
            failImage.setVisibility(View.VISIBLE);
            if (retryFlag.equals("0")) {
                retryButton.setVisibility(View.GONE);
                exitButton.setText(StringResources.wbcf_quit_verify);
                exitButton.setTextColor(getColorRes(ColorRes.wbcf_white));
                exitButton.setBackgroundResource(DrawableRes.wbcf_button_bg);
            } else {
                if (controller.retryCount < 3) {
                    retryButton.setVisibility(View.VISIBLE);
                } else {
                    //第4次重新采集，第现问题多次，结束流程
                    retryButton.setVisibility(View.GONE);
                }
            }

            exitButton.setVisibility(View.VISIBLE);

            //faceCode 51100、51200 为网络请求失败
            if (faceCode != null) {
                if (faceCode.equals("51100") || faceCode.equals("51200")) {

                    WLogger.d("FaceResultFragment", "faceCode=" + faceCode + ";faceMsg=" + faceMsg);
                    reason1View.setText(getStringRes(StringResources.wbcf_request_fail));
                    reason2View.setVisibility(View.GONE);

                } else if (faceMsg != null) {
                    WLogger.d("FaceResultFragment", "faceMsg=" + faceMsg);
                    // Same three-way split as for local errors, this time on the server's faceMsg.
                    if (faceMsg.contains(";")) {//格式化输出警告信息
                        int i = faceMsg.indexOf(";");
                        String reason1 = faceMsg.substring(0, i);
                        String temp = faceMsg.substring(i + 1);
                        WLogger.d("FaceResultFragment", "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);

                        if (temp.contains(";")) {
                            i = temp.indexOf(";");
                            String reason2 = temp.substring(0, i);
                            temp = temp.substring(i + 1);
                            WLogger.d("FaceResultFragment", "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);

                            String reason3 = temp.replaceAll(";", "");
                            WLogger.d("FaceResultFragment", "i=" + i + " ;reason3=" + reason3);

                            reason1View.setText(reason1);
                            reason2View.setText(reason2);
                            reason3View.setText(reason3);
                            return;
                        } else {
                            WLogger.d("FaceResultFragment", "no more msg! reason2=" + temp);

                            reason1View.setText(reason1);
                            reason2View.setText(temp);
                        }
                    } else {
                        reason1View.setText(faceMsg);
                        reason2View.setVisibility(View.GONE);
                    }
                } else {
                    WLogger.e("FaceResultFragment", "faseMsg is null！");
                    reason1View.setText(getStringRes(StringResources.wbcf_error_msg));
                    reason2View.setVisibility(View.GONE);
                }
            } else {
                WLogger.e("FaceResultFragment", "FaceResultView showFailView,faceCode is null！");
                reason1View.setText(getStringRes(StringResources.wbcf_error_msg));
                reason2View.setVisibility(View.GONE);
            }
            // Hidden in every failure branch except the three-part split, which returned earlier.
            reason3View.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        WLogger.d("FaceResultFragment", "onResume");
        // The root view must be focusable and focused for its key listener to receive key events.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new KeyExitListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        WLogger.d("FaceResultFragment", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        WLogger.d("FaceResultFragment", "onStop");
        // A button press has already reported or handed off to retry, so this stop must not report
        // again or finish the activity.
        if (retrying || clicked) {
            WLogger.d("FaceResultFragment", "click retry,no onStop");
            return;
        }
        // This is reached on any stop not caused by a button click, such as the app going to the
        // background. The outcome is reported here when no button has reported it.
        controller.finished = true;
        // Uses the same result mapping as the buttons: local error first, then success, then
        // server or network failure by faceCode.
        if (localError) {//有本地错误
            WbCloudFaceVerifyResultListener listener = controller.resultListener;
            if (listener != null) {
                WbFaceResult result = new WbFaceResult();
                result.success = false;
                String orderNo = controller.inputData.agreementNo;
                WbFaceError error = new WbFaceError();
                error.domain = "WBFaceErrorDomainNativeProcess";
                error.code = faceCode;
                error.desc = showMsg;
                error.reason = faceMsg;
                result.error = error;
                listener.onFinish(result);
            }
        } else if (verifySucceeded) { //核验成功
            WbCloudFaceVerifyResultListener listener = controller.resultListener;
            if (listener != null) {
                WbFaceResult result = new WbFaceResult();
                result.success = true;
                String orderNo = controller.inputData.agreementNo;
                result.error = null;
                listener.onFinish(result);
            }
        } else if (controller.resultListener != null) {
            WbFaceResult result = new WbFaceResult();
            result.success = false;
            String orderNo = controller.inputData.agreementNo;
            WbFaceError error = new WbFaceError();
            String desc;
            // The same rule as in onClick: 51100 and 51200 map to the network domain, and every
            // other code, null included, maps to the server domain.
            if (!"51100".equals(faceCode) && !"51200".equals(faceCode)) {
                error.domain = "WBFaceErrorDomainCompareServer";
                error.code = faceCode;
                desc = faceMsg;
            } else {
                error.domain = "WBFaceErrorDomainCompareNetwork";
                error.code = faceCode;
                desc = getStringRes(StringResources.wbcf_request_fail);
            }
            error.desc = desc;
            error.reason = faceMsg;
            result.error = error;
            controller.resultListener.onFinish(result);
        }
        // Finishes the host only while the fragment is still attached; the report above has
        // already been sent either way.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WLogger.d("FaceResultFragment", "onDestroy");

    }

}
