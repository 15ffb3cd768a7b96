package app.face.liveness;

import android.content.Context;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;

import app.net.request.WeConfig;
import face.sdk.cdn.CdnGradeConfig;
import face.sdk.cdn.CdnGradeInfo;
import face.sdk.config.FaceSdkConfig;
import face.sdk.result.WbFaceError;

/**
 * One face verification: its input, settings, listeners and progress. There is a single session.
 */
public class FaceVerifySession {
    private static final FaceVerifySession instance = new FaceVerifySession();

    public static FaceVerifySession getInstance() {
        return instance;
    }

    public FaceSdkConfig.InputData inputData;
    public WbCloudFaceVerifyLoginListener loginListener;
    public WbCloudFaceVerifyResultListener resultListener;
    /** The face service's request config; its base URL depends on the faceId. */
    public final WeConfig apiConfig = new WeConfig();
    public CdnGradeConfig cdnConfig;
    public CdnGradeInfo cdnInfo;

    public boolean enableLog, isPhotoMode, isMiniProgram, isSimpleMode, isSimpleFlag, isVideoFlag, nonStandardMode;
    public boolean showSuccessPage, showFailPage, videoCheck, videoUpload, returnVideo;
    public boolean supportsPreview, playVoice, cameraSwitch;
    public int blinkSafety, uiType;
    public String colorMode, guideMode, compareType, ytModelLoc, videoPath, statEnabled;
    public String customerTipsInLive, customerTipsInUpload, customerLongTip;
    public String dialogTitle, dialogText, dialogYes, dialogNo;
    public String userPublicKey, userAESIv;

    public int retryCount, errorCount, uploadCount;
    /** Set once the result has been handed to resultListener. */
    public boolean finished;
    public int reflectStartCount;
    public String reflectStartRecord = "";

    public void reset() {
        reflectStartCount = 0;
        reflectStartRecord = "";
    }

    public void startVerify(Context context) {
        finished = false;
    }

    /** Logs in to the face service, which is not reachable here: the login fails as a network error. */
    public void startSdkLogin(Context context) {
        fail("51100", "网络异常", "no face verification service");
    }

    /** Ends the start with an error, told to loginListener. */
    public void fail(String code, String desc, String reason) {
        WbFaceError error = new WbFaceError();
        error.code = code;
        error.desc = desc;
        error.reason = reason;
        if (loginListener != null) {
            loginListener.onLoginFailed(error);
        }
    }
}
