/*
 * Toggles the protocol checkbox from a click on another view, and does nothing while the checkbox
 * is hidden.
 */
package app.face.ui.listener;

import android.view.View;

import com.webank.facelight.ui.FaceGuideActivity;

public class ProtocolToggleClickListener implements View.OnClickListener {
    public final FaceGuideActivity activity;

    public ProtocolToggleClickListener(final FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.protocolCheckBox.getVisibility() == View.GONE) {
            return;
        }
        activity.protocolClickCount += 1;
        // The shared click count decides the state: odd counts check the box and even counts
        // uncheck it, so click 1 checks it and click 2 unchecks it.
        if (activity.protocolClickCount % 2 == 1) {
            activity.protocolCheckBox.setChecked(true);
        } else {
            activity.protocolCheckBox.setChecked(false);
        }
    }
}
