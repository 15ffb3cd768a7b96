package app.face.result;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.youtu.liveness.YTFaceTracker;
import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.ColorImgData;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.ReflectColorData;
import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.facelight.net.model.result.RiskInfo;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.widget.BorderView;
import com.webank.facelight.ui.widget.PreviewFrameLayout;
import com.webank.facelight.ui.widget.PreviewMask;
import com.webank.facelight.ui.widget.TipDialog;
import com.webank.mbank.wecamera.WeCamera;
import com.webank.mbank.wecamera.WeCameraSwitcher;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.normal.tools.WLogger;

import java.io.File;

import app.face.liveness.FaceSdkParams;
import app.face.liveness.FaceVerifySession;
import face.sdk.resources.StringResources;
import face.sdk.result.WbFaceError;
import face.sdk.result.WbFaceResult;

/**
 * The liveness page of the native face verification. No camera frames come and no liveness check
 * runs here (no device): the page holds the state its listeners and tasks work on, uploads through
 * the face service and hands the outcome to the session's result listener or the result page.
 */
public class FacePageFragment extends BaseFaceFragment {
    public static final String TAG = "FacePageFragment";

    public final FaceVerifySession session = FaceVerifySession.getInstance();
    public final FaceSdkParams verifyStatus = new FaceSdkParams();
    public final Bundle resultBundle = new Bundle();

    public WeCamera camera = new WeCamera();
    public WeCameraSwitcher cameraSwitcher = new WeCameraSwitcher();
    public YTFaceTracker faceTracker = new YTFaceTracker();

    public PreviewFrameLayout previewLayout;
    public PreviewMask previewMask;
    public BorderView borderView;
    public View maskLayout, tipView, switchCameraButton;
    public TextView guideText, whiteGuideText, blackGuideText;
    public TipDialog dialog, retryDialog;
    public Dialog progressDialog;

    /** The liveness types of this verification, e.g. "3" for the light (reflect) check. */
    public String flowType = "", liveType = "";
    public String videoPath;
    public int lightState, previewWidth, previewHeight;
    public boolean encodeHandled, recordFinished, retrying, hasOriginVideo;

    public ReflectColorData reflectColorData;
    public ColorImgData bestImage;
    public String faceCode, faceMsg, sign, liveRate, similarity;
    public String isRetry = "1";
    public RiskInfo riskInfo;

    /** The SDK's live-page layout is not here: the page shows the title bar alone. */
    @Override
    public void initViews() {
    }

    @Override
    public void onClick(View view) {
    }

    /** Stops the running light check and drops its data. */
    public static void resetDetect(FacePageFragment page) {
        YTAGReflectLiveCheckInterface.cancel();
        page.reflectColorData = null;
    }

    /** Asks the user to confirm leaving; ExitDialogListener ends the verification with the reason. */
    public static void cancelVerify(FacePageFragment page, String reason) {
        page.dialog = new TipDialog(page.getActivity());
        page.dialog.title = page.getStringRes(StringResources.wbcf_cancle_title);
        page.dialog.message = page.getStringRes(StringResources.wbcf_cancle_text);
        page.dialog.yesText = page.getStringRes(StringResources.wbcf_sure);
        page.dialog.noText = page.getStringRes(StringResources.wbcf_cancle);
        page.dialog.listener = new ExitDialogListener(page, reason);
        page.dialog.show();
    }

    /** Sets the state of the light check: 2 running, 3 delayed, 4 finished. */
    public void changeState(int state) {
        lightState = state;
    }

    public void onCameraFacingChanged(CameraFacing facing) {
        WLogger.d(TAG, "camera facing:" + facing);
    }

    public float getReflectionValue() {
        return getActivity().getWindow().getAttributes().screenBrightness;
    }

    public boolean isVideoValid(String path) {
        return path != null && new File(path).length() > 0;
    }

    /** Uploads the light check's data, with the video when withVideo is set. */
    public void uploadFaceData(boolean withVideo) {
        GetGradeFaceCompareResult.requestExec(session.apiConfig, reflectColorData, withVideo ? videoPath : null,
                new UploadCallback(this, session.inputData.faceId, ""));
    }

    /** There is no video encoder here, so there is nothing to release. */
    public void finishEncode() {
    }

    public void failToResultPage(String domain) {
        if (session.showFailPage && getActivity() != null) {
            resultBundle.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", false);
            resultBundle.putString("faceCode", faceCode);
            resultBundle.putString("faceMsg", faceMsg);
            resultBundle.putString("isRetry", isRetry);
            ((FaceVerifyActivity) getActivity()).switchFragment(FaceVerifyActivity.FragmentType.FaceResultFragment, resultBundle);
            return;
        }
        onFaceError(domain, faceCode, faceMsg, faceMsg);
    }

    public void onFaceError(String domain, String code, String desc, String reason) {
        session.finished = true;
        if (session.resultListener != null) {
            WbFaceResult result = new WbFaceResult();
            result.success = false;
            WbFaceError error = new WbFaceError();
            error.domain = domain;
            error.code = code;
            error.desc = desc;
            error.reason = reason;
            result.error = error;
            session.resultListener.onFinish(result);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
