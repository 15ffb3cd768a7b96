package app.face.result;

import com.webank.facelight.net.GetGradeFaceCompareResult;
import com.webank.mbank.wehttp2.WeReq;
import com.webank.normal.tools.WLogger;

import face.record.RecordHolder;
import face.sdk.report.EventReporter;
import face.sdk.util.FileCleaner;

import java.io.IOException;

/**
 * Handles the compare upload response. faceId is later passed to the decryptor, and enKey is only
 * reported when decryption fails.
 */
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
        WLogger.b(FacePageFragment.TAG, "upload onSuccess");
        // The dialog is dismissed and the field cleared, so a later path never dismisses it twice.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
        // The decoded response is handed to UploadResultTask, which decides between the success
        // and failure paths.
        fragment.previewLayout.statusView.a(50, new UploadResultTask(this, response));
    }

    @Override
    public void onFailed(WeReq req, WeReq.a_2 type, final int statusCode, final String s, IOException e) {
        WLogger.c(FacePageFragment.TAG, "upload onFailed！" + s);
        EventReporter.reportEvent(fragment.getActivity(), "facepage_upload_network_error", statusCode + "+" + s, null);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
        fragment.previewLayout.statusView.a(50, new com.webank.facelight.ui.widget.b_2.a_2() {
            @Override
            public void a() {
                // Code and message are set before failToResultPage is called, so the failure
                // carries the HTTP status and text.
                fragment.faceCode = "51100";
                fragment.faceMsg = "code=" + statusCode + "msg=" + s;
                fragment.failToResultPage("WBFaceErrorDomainCompareNetwork");
            }
        });
    }

    @Override
    public void onFinish() {
        WLogger.b(FacePageFragment.TAG, "upload onFinish!");
        // The origin video is deleted only in standard mode and only if one was recorded.
        // Non-standard mode keeps the file.
        if (!fragment.session.nonStandardMode) {
            WLogger.b(FacePageFragment.TAG, "standard mode,need delete origin video.");
            if (fragment.hasOriginVideo) {
                WLogger.b(FacePageFragment.TAG, "DELETE origin long video file");
                FileCleaner.deleteFile(RecordHolder.config.originVideoPath);
            }
        }
    }
}
