package face.sdk.resources;

import com.alrelio.cloud.R;

/** The face pages' layout ids in the app's R. */
public final class LayoutRes {
    public static final int wbcf_base_fragment_layout = R.layout.wbcf_base_fragment_layout;
    public static final int wbcf_verify_result_layout = R.layout.wbcf_verify_result_layout;

    private LayoutRes() {
    }
}
