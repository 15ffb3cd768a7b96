package face.sdk.resources;

import com.alrelio.cloud.R;

/** The face verify page's fragment container id in the app's R. */
public final class ViewIdRes {
    public static final int wbcf_fragment_container = R.id.wbcf_fragment_container;

    private ViewIdRes() {
    }
}
