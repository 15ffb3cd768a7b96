/*
 * Opens the protocol detail page from the guide screen and closes the guide screen without a
 * transition animation.
 */
package app.face.ui.listener;

import android.content.Intent;
import android.view.View;

import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.facelight.ui.FaceProtocalActivity;
import com.webank.normal.tools.WLogger;

public class ProtocolClickListener implements View.OnClickListener {
    public final FaceGuideActivity activity;

    public ProtocolClickListener(final FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WLogger.d("FaceGuideActivity", "点击跳转协议详情页面");

        activity.leaving = true;
        Intent intent = new Intent();
        intent.setClass(activity, FaceProtocalActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        // finish() removes the guide screen, so going back from the detail page does not return to
        // it.
        activity.finish();
    }
}
