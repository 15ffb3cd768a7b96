/*
 * Handles the top-left back button on the guide screen, which has no page before it. It reports
 * the exit, marks the shared control as finished, gives any registered listener a failed result
 * with code 41000, and closes the screen.
 */
package app.face.ui.listener;

import android.view.View;

import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.normal.tools.WLogger;

import app.report.EventReporter;
import face.sdk.result.WbFaceError;
import face.sdk.result.WbFaceResult;

import java.util.Properties;

public class GuideBackClickListener implements View.OnClickListener {
    public final FaceGuideActivity activity;

    public GuideBackClickListener(final FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WLogger.d("FaceGuideActivity", "左上角返回键，无上一页，退出授权sdk");

        EventReporter.report(activity.getApplicationContext(), "authpage_exit_self", "左上角返回", null);

        activity.control.finished = true;
        // With no listener, no result is built or reported, but the activity still closes below.
        if (activity.control.listener != null) {
            WbFaceResult wbFaceResult = new WbFaceResult();
            wbFaceResult.success = false;
            String requestId = activity.control.inputParams.requestId;
            WbFaceError error = new WbFaceError();
            error.domain = "WBFaceErrorDomainNativeProcess";
            error.code = "41000";
            error.desc = "用户取消";
            error.reason = "左上角返回键：用户授权中取消";
            wbFaceResult.error = error;
            Properties properties = new Properties();
            // The error's string form is attached to the facepage_returnresult report under the
            // key errorDesc.
            properties.setProperty("errorDesc", error.toString());
            EventReporter.report(activity.getApplicationContext(), "facepage_returnresult", "41000", properties);
            activity.control.listener.onFinish(wbFaceResult);
        }
        activity.finish();
    }
}
