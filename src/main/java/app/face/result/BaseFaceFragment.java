/*
 * Provides a base fragment that inflates a shared layout holding a title bar and a LinearLayout
 * container, then calls the subclass's initViews so it can add content and look up views.
 * onCreateView stores the inflater and the container before calling initViews, so findView,
 * findClickableView and addContent only work from that point on. Every view obtained through
 * findClickableView sends its clicks to this fragment's onClick. The resource getters return 0 or
 * an empty string and log an error when the fragment is not attached, instead of reading
 * resources.
 */
package app.face.result;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.ui.widget.TitleBar;
import com.webank.normal.tools.WLogger;

import face.sdk.resources.LayoutRes;
import face.sdk.resources.ViewIds;

public abstract class BaseFaceFragment extends Fragment implements View.OnClickListener {
    public LinearLayout rootLayout;
    public LayoutInflater inflater;
    public TitleBar titleBar;

    // called once the base layout has been inflated
    public abstract void initViews();

    /**
     * Unchecked cast to whatever type the caller assigns to, so a wrong type fails with
     * ClassCastException at the call site; an id not under rootLayout gives null.
     */
    public <T> T findView(int id) {
        return (T) rootLayout.findViewById(id);
    }

    /**
     * An id missing from rootLayout makes setOnClickListener throw NullPointerException.
     */
    public <T extends View> T findClickableView(int id) {
        View view = rootLayout.findViewById(id);
        view.setOnClickListener(this);
        return (T) view;
    }

    /**
     * Inflated with no parent, so params are set by hand to MATCH_PARENT on both axes; the
     * container is returned, not the new content view.
     */
    public View addContent(int contentId) {
        View contentView = inflater.inflate(contentId, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(contentView);
        return rootLayout;
    }

    public int getColorRes(int colorId) {
        int color = 0;
        if (isAdded()) {
            color = getResources().getColor(colorId);
        } else {
            WLogger.e("BaseFragment", "the faceRecordFragment is not attached to Activity");
        }
        return color;
    }

    public String getStringRes(int id) {
        String s = "";
        if (isAdded()) {
            s = getString(id);
        } else {
            WLogger.e("BaseFragment", "the faceRecordFragment is not attached to Activity");
        }
        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View rootView = inflater.inflate(LayoutRes.wbcf_base_fragment_layout, container, false);
        // Must be assigned before initViews runs, since the helper methods read rootLayout.
        rootLayout = (LinearLayout) rootView.findViewById(ViewIds.wbcf_contain);
        titleBar = findView(ViewIds.wbcf_title_bar);
        initViews();
        return rootView;
    }
}
