/*
 * Collects the string resource ids used by the face screens as static fields named exactly like
 * their R.string entries, so face code can refer to this class instead of the app's R. Each field
 * only copies the matching R value; nothing here loads or formats text.
 */
package app.face.res;

import com.alrelio.cloud.R;

/** The face pages' string ids in the app's R. */
public final class StringIds {
    /**
     * Fields run in alphabetical order of resource name. Each value reads R.string directly, so
     * renaming or removing one of these resources makes its line fail to compile.
     */
    public static final int wbcf_blink = R.string.wbcf_blink;
    /**
     * Field names keep the resource spelling as it stands; renaming a field alone leaves the
     * resource untouched.
     */
    public static final int wbcf_cancle = R.string.wbcf_cancle;
    public static final int wbcf_cancle_text = R.string.wbcf_cancle_text;
    public static final int wbcf_cancle_title = R.string.wbcf_cancle_title;
    public static final int wbcf_complete_verify = R.string.wbcf_complete_verify;
    public static final int wbcf_error_msg = R.string.wbcf_error_msg;
    public static final int wbcf_go_set = R.string.wbcf_go_set;
    public static final int wbcf_high_light = R.string.wbcf_high_light;
    public static final int wbcf_in_act_verify = R.string.wbcf_in_act_verify;
    public static final int wbcf_in_light_verify = R.string.wbcf_in_light_verify;
    public static final int wbcf_keep_face_in = R.string.wbcf_keep_face_in;
    public static final int wbcf_light_faraway = R.string.wbcf_light_faraway;
    public static final int wbcf_light_get_pic_failed = R.string.wbcf_light_get_pic_failed;
    public static final int wbcf_light_keep_face_in = R.string.wbcf_light_keep_face_in;
    public static final int wbcf_light_near = R.string.wbcf_light_near;
    public static final int wbcf_light_no_face = R.string.wbcf_light_no_face;
    public static final int wbcf_low_light = R.string.wbcf_low_light;
    public static final int wbcf_low_light_tips = R.string.wbcf_low_light_tips;
    public static final int wbcf_network_error = R.string.wbcf_network_error;
    public static final int wbcf_network_fail = R.string.wbcf_network_fail;
    public static final int wbcf_no_close_eyes = R.string.wbcf_no_close_eyes;
    public static final int wbcf_no_eyes = R.string.wbcf_no_eyes;
    public static final int wbcf_no_face = R.string.wbcf_no_face;
    public static final int wbcf_no_head_askew = R.string.wbcf_no_head_askew;
    public static final int wbcf_no_head_down = R.string.wbcf_no_head_down;
    public static final int wbcf_no_head_side = R.string.wbcf_no_head_side;
    public static final int wbcf_no_head_up = R.string.wbcf_no_head_up;
    public static final int wbcf_no_mouth = R.string.wbcf_no_mouth;
    public static final int wbcf_no_nose = R.string.wbcf_no_nose;
    /**
     * Like every field here, this holds only an int id; a caller needs a Context or Resources to
     * turn it into text.
     */
    public static final int wbcf_no_try = R.string.wbcf_no_try;
    public static final int wbcf_open_camera_permission = R.string.wbcf_open_camera_permission;
    public static final int wbcf_open_mouth = R.string.wbcf_open_mouth;
    public static final int wbcf_out_box = R.string.wbcf_out_box;
    public static final int wbcf_protocol_pass_go_on = R.string.wbcf_protocol_pass_go_on;
    public static final int wbcf_quit_verify = R.string.wbcf_quit_verify;
    public static final int wbcf_request_fail = R.string.wbcf_request_fail;
    public static final int wbcf_shake_head = R.string.wbcf_shake_head;
    public static final int wbcf_sure = R.string.wbcf_sure;
    public static final int wbcf_tips = R.string.wbcf_tips;
    public static final int wbcf_tips_open_permission = R.string.wbcf_tips_open_permission;
    public static final int wbcf_try_again = R.string.wbcf_try_again;
    public static final int wbcf_user_auth_protocol_name = R.string.wbcf_user_auth_protocol_name;
    public static final int wbcf_user_check_agree = R.string.wbcf_user_check_agree;
    public static final int wbcf_user_click_agree = R.string.wbcf_user_click_agree;
    public static final int wbcf_user_confirm = R.string.wbcf_user_confirm;
    public static final int wbcf_verify = R.string.wbcf_verify;
    public static final int wbcf_verify_error = R.string.wbcf_verify_error;
    public static final int wbcf_verify_failed = R.string.wbcf_verify_failed;
    public static final int wbcf_verify_success = R.string.wbcf_verify_success;
    public static final int wbcf_verify_tips_noface = R.string.wbcf_verify_tips_noface;
    /**
     * The last entry. A new string for the face screens needs both a resource and a field here
     * with the same name.
     */
    public static final int wbcf_video_record_failed = R.string.wbcf_video_record_failed;

    /**
     * Private and empty, because the class only carries constants and is never instantiated.
     */
    private StringIds() {
    }
}
