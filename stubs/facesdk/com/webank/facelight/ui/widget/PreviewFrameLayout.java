// Stands in for the WebANK face SDK's preview frame: a FrameLayout that keeps the preview's aspect ratio, with its status view.
package com.webank.facelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewFrameLayout extends FrameLayout {
    public int previewWidth, previewHeight;
    public StatusView statusView;
    private double ratio;

    public PreviewFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAspectRatio(double r) {
        if (r > 0 && r != ratio) {
            ratio = r;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        if (ratio > 0 && w > 0) heightSpec = MeasureSpec.makeMeasureSpec((int) (w * ratio), MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
