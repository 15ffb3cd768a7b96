/*
 * Runnable that hides the fragment's mask layout, posted to the UI thread by LiveCheckCallback
 * after both success and failure; it does nothing while the mask is null.
 */
package app.face.result;

import android.view.View;

public class HideMaskTask implements Runnable {
    public final FacePageFragment fragment;

    public HideMaskTask(FacePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.maskLayout != null) {
            fragment.maskLayout.setVisibility(View.GONE);
        }
    }
}
