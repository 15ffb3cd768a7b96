/*
 * UI-thread step posted after the reflect live check succeeds: it hides the mask layout and resets
 * the preview border to its initial color.
 */
package app.face.result;

import android.view.View;

import com.webank.normal.tools.WLogger;

import face.sdk.resources.ColorRes;

public class FinishRptStateTask implements Runnable {
    public final FacePageFragment fragment;

    public FinishRptStateTask(FacePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getColorRes yields 0 when the fragment is detached, and setBorderColor then receives 0.
     */
    @Override
    public void run() {
        WLogger.d(FacePageFragment.TAG, "RPT_FINISH! mask gone!");
        fragment.maskLayout.setVisibility(View.GONE);
        fragment.borderView.setBorderColor(fragment.getColorRes(ColorRes.wbcf_initial_border));
    }
}
