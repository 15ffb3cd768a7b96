/*
 * Handles the result of the face-data upload request. On success it dismisses the progress dialog
 * and, once the status view has animated to 50, passes the response to UploadResultTask, which
 * reads this object's faceId and enKey. On failure it reports a network-error event, dismisses the
 * dialog and, after the same animation, sets code 51100 with the status code and message and opens
 * the failure page. onFinish deletes the original long video in standard mode when one exists.
 */
package app.face.result;

import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.mbank.wehttp2.WeReq;
import com.webank.normal.tools.WLogger;

import face.record.RecordHolder;
import app.report.EventReporter;
import face.sdk.util.FileCleaner;

import java.io.IOException;

public class UploadCallback implements WeReq.Callback {
    public final FacePageFragment fragment;
    public final String faceId;
    public final String enKey;

    public UploadCallback(FacePageFragment fragment, String faceId, String enKey) {
        this.fragment = fragment;
        this.faceId = faceId;
        this.enKey = enKey;
    }

    @Override
    public void onStart(WeReq req) {
    }

    @Override
    public void onSuccess(WeReq req, Object r) {
        GetGradeFaceCompareResult.GetResultReflectModeResponse response = (GetGradeFaceCompareResult.GetResultReflectModeResponse) r;
        WLogger.d(FacePageFragment.TAG, "upload onSuccess");
        // The dialog is set to null after dismissal, so a later callback skips it.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
        fragment.previewLayout.statusView.progressTo(50, new UploadResultTask(this, response));
    }

    @Override
    public void onFailed(WeReq req, WeReq.ErrorType type, final int statusCode, final String s, IOException e) {
        WLogger.e(FacePageFragment.TAG, "upload onFailed！" + s);
        EventReporter.report(fragment.getActivity(), "facepage_upload_network_error", statusCode + "+" + s, null);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
        fragment.previewLayout.statusView.progressTo(50, new com.webank.facelight.ui.widget.StatusView.OnFinishListener() {
            @Override
            public void onFinish() {
                fragment.faceCode = "51100";
                // There is no separator before "msg", so status 404 with text "Not Found" gives
                // "code=404msg=Not Found".
                fragment.faceMsg = "code=" + statusCode + "msg=" + s;
                fragment.failToResultPage("WBFaceErrorDomainCompareNetwork");
            }
        });
    }

    @Override
    public void onFinish() {
        WLogger.d(FacePageFragment.TAG, "upload onFinish!");
        // The outcome is not checked, so the deletion happens after success and after failure
        // alike; nonStandardMode keeps the original video.
        if (!fragment.session.nonStandardMode) {
            WLogger.d(FacePageFragment.TAG, "standard mode,need delete origin video.");
            if (fragment.hasOriginVideo) {
                WLogger.d(FacePageFragment.TAG, "DELETE origin long video file");
                FileCleaner.deleteFile(RecordHolder.config.originVideoPath);
            }
        }
    }
}
