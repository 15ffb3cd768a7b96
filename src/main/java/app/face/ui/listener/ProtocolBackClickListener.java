/*
 * Handles the top-left back button on the protocol detail screen. It steps back through the web
 * view's history and, once no history is left, reports the exit and leaves the SDK.
 */
package app.face.ui.listener;

import android.view.View;

import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.normal.tools.WLogger;

import app.report.EventReporter;

public class ProtocolBackClickListener implements View.OnClickListener {
    public final FaceProtocalActivity activity;

    public ProtocolBackClickListener(final FaceProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // canGoBack is false only on the first loaded page, so the button ends the flow only from
        // there.
        if (activity.webView.canGoBack()) {
            WLogger.d("FaceProtocalActivity", "左上角返回键，回到上一页");
            activity.webView.goBack();
        } else {
            WLogger.d("FaceProtocalActivity", "左上角返回键，无上一页，退出授权sdk");

            EventReporter.report(activity.getApplicationContext(), "authpage_detailpage_exit_self", "左上角返回", null);

            activity.quitSdk();
            activity.finish();
        }
    }
}
