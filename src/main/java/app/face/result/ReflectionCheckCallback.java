/*
 * Connects the reflection liveness check to the face page. It supplies the page's reflection value
 * and applies each color filter the check produces to the preview mask.
 */
package app.face.result;

import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.webank.facelight.ui.widget.PreviewMask;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

public class ReflectionCheckCallback implements YTAGReflectLiveCheckInterface.ReflectListener {
    public final FacePageFragment page;

    public ReflectionCheckCallback(FacePageFragment page) {
        this.page = page;
    }

    @Override
    public float getReflectionValue() {
        return page.getReflectionValue();
    }

    @Override
    public void onReflectStart(long flag) {
        WLogger.d(FacePageFragment.TAG, "on reflection start " + flag);
    }

    @Override
    public void onColorFilter(final ColorMatrixColorFilter filter, final float value) {
        // The filter is applied on the UI thread because it changes a view. It is skipped when the
        // mask is null.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PreviewMask previewMask = page.previewMask;
                if (previewMask != null) {
                    previewMask.setmColorMatrixColorFilter(filter);
                }
            }
        });
    }
}
