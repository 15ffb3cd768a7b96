/*
 * Handles a tap on the guide screen's consent button. It logs and reports the agreement, starts
 * the auth upload without waiting for it, and then replaces the guide screen with the verification
 * screen.
 */
package app.face.ui.listener;

import android.content.Intent;
import android.view.View;

import com.webank.facelight.net.AuthUploadRequest;
import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.WLogger;

import app.report.EventReporter;

public class AgreeClickListener implements View.OnClickListener {
    public final FaceGuideActivity activity;

    public AgreeClickListener(final FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WLogger.d("FaceGuideActivity", "user agreed protocal!");

        EventReporter.report(activity.getApplicationContext(), "authpage_confirm", null, null);

        WLogger.d("FaceGuideActivity", "uploadAuthInfo");
        // The upload runs asynchronously on the activity's shared HTTP client, so the screen
        // switch below happens at once, whether or not the upload succeeds.
        AuthUploadRequest.requestExec(activity.control.getHttpClient(), "api/auth/upload?version=1.0.0",
                new AuthUploadCallback(activity));
        WLogger.d("FaceGuideActivity", "start go to FaceVerify from AuthPage!");
        //go to FaceVerifyActivity
        activity.leaving = true;
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), FaceVerifyActivity.class);
        activity.startActivity(intent);
        // Passing 0, 0 turns off the transition animation, and finish() removes the guide screen
        // from the back stack.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
