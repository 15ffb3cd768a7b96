/*
 * Copies each colour id into a constant of the same name. The private constructor means the class
 * serves only as a holder.
 */
package face.sdk.resources;

import com.alrelio.cloud.R;

/** The face pages' colour ids in the app's R. */
public final class ColorRes {
    public static final int wbcf_black_text = R.color.wbcf_black_text;
    public static final int wbcf_white = R.color.wbcf_white;
    public static final int wbcf_initial_border = R.color.wbcf_initial_border;
    public static final int wbcf_guide_text_black = R.color.wbcf_guide_text_black;
    public static final int wbcf_translucent_background = R.color.wbcf_translucent_background;

    private ColorRes() {
    }
}
