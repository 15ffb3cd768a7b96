/*
 * Pushes the page's preview width and height to the preview frame layout and sets the layout's
 * aspect ratio from them.
 */
package app.face.result;

import com.webank.facelight.ui.widget.PreviewFrameLayout;
import com.webank.normal.tools.WLogger;

public class PreviewSizeRunnable implements Runnable {
    public final FacePageFragment page;

    public PreviewSizeRunnable(FacePageFragment page) {
        this.page = page;
    }

    @Override
    public void run() {
        PreviewFrameLayout previewFrame = page.previewLayout;
        // The cast gives a fractional ratio: 1280 by 720 yields about 1.78, where integer division
        // would give 1.
        double m = ((double)page.previewWidth)/page.previewHeight;
        previewFrame.previewWidth = page.previewWidth;
        previewFrame.previewHeight = page.previewHeight;
        WLogger.d("PreviewFrameLayout","setPreviewSize ratio="+m);
        previewFrame.setAspectRatio(m);
    }
}
