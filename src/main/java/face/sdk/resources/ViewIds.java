/*
 * Copies twelve view ids into constants named as in the app's R: the complete, retry and exit
 * buttons, the container, the title bar, the success and failure result views, tip_type, reasonLl
 * and three reason views. The private constructor keeps the class a holder only.
 */
package face.sdk.resources;

import com.alrelio.cloud.R;

/** The face fragments' view ids in the app's R. */
public final class ViewIds {
    public static final int complete_button = R.id.complete_button;
    public static final int retry_button = R.id.retry_button;
    public static final int exit_button = R.id.exit_button;
    public static final int wbcf_contain = R.id.wbcf_contain;
    public static final int wbcf_title_bar = R.id.wbcf_title_bar;
    public static final int verify_result_sucess = R.id.verify_result_sucess;
    public static final int verify_result_fail = R.id.verify_result_fail;
    public static final int tip_type = R.id.tip_type;
    public static final int reasonLl = R.id.reasonLl;
    public static final int reason = R.id.reason;
    public static final int reason2 = R.id.reason2;
    public static final int reason3 = R.id.reason3;

    private ViewIds() {
    }
}
