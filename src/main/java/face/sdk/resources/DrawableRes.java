/*
 * Copies each face-page drawable id into a constant of the same name: the button background, the
 * long-tip background, and the checked and unchecked states of the authorization and protocol
 * buttons. The private constructor keeps the class a holder only.
 */
package face.sdk.resources;

import com.alrelio.cloud.R;

/** The face pages' drawable ids in the app's R. */
public final class DrawableRes {
    public static final int wbcf_button_bg = R.drawable.wbcf_button_bg;
    public static final int wbcf_customer_long_tip_bg = R.drawable.wbcf_customer_long_tip_bg;
    public static final int wbcf_custom_auth_btn_checked = R.drawable.wbcf_custom_auth_btn_checked;
    public static final int wbcf_custom_auth_btn_unchecked = R.drawable.wbcf_custom_auth_btn_unchecked;
    public static final int wbcf_protocol_btn_checked = R.drawable.wbcf_protocol_btn_checked;
    public static final int wbcf_protocol_btn_unchecked = R.drawable.wbcf_protocol_btn_unchecked;

    private DrawableRes() {
    }
}
