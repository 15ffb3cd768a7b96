/*
 * Keeps the confirm button in step with the protocol checkbox: checking the box enables the button
 * with the checked background, and unchecking disables it with the unchecked background.
 */
package app.face.ui.listener;

import android.widget.CompoundButton;

import com.webank.facelight.ui.FaceGuideActivity;
import com.webank.normal.tools.WLogger;

import face.sdk.resources.DrawableRes;

public class ProtocolCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FaceGuideActivity activity;

    public ProtocolCheckChangeListener(final FaceGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WLogger.d("FaceGuideActivity", "protocalCb onCheckedChanged");
        if (isChecked) {
            // The custom style uses its own pair of drawables, and any other style value uses the
            // default protocol pair; protocolStyle must be non-null, or equals throws.
            if (activity.protocolStyle.equals("custom")) {
                activity.confirmButton.setBackgroundResource(DrawableRes.wbcf_custom_auth_btn_checked);
            } else {
                activity.confirmButton.setBackgroundResource(DrawableRes.wbcf_protocol_btn_checked);
            }

            // The button is enabled only while the box is checked, so consent must be given before
            // the agree listener can run.
            activity.confirmButton.setEnabled(true);
        } else {
            if (activity.protocolStyle.equals("custom")) {
                activity.confirmButton.setBackgroundResource(DrawableRes.wbcf_custom_auth_btn_unchecked);
            } else {
                activity.confirmButton.setBackgroundResource(DrawableRes.wbcf_protocol_btn_unchecked);
            }
            activity.confirmButton.setEnabled(false);
        }
    }
}
