/*
 * Logs a line when the protocol checkbox is clicked and does nothing else; the activity passed to
 * the constructor is not kept.
 */
package app.face.ui.listener;

import android.view.View;

import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.normal.tools.WLogger;

public class ProtocolLogClickListener implements View.OnClickListener {

    public ProtocolLogClickListener(final FaceGuideActivity activity) {

    }

    @Override
    public void onClick(View v) {
        WLogger.d("FaceGuideActivity", "protocalCb OnClickListener");
    }
}
