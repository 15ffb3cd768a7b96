// Stands in for the WebANK face SDK's preview mask: keeps the colour filter the reflect check gives it; draws nothing.
package com.webank.facelight.ui.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.View;

public class PreviewMask extends View {
    public static final ColorMatrixColorFilter DEFAULT_FILTER = new ColorMatrixColorFilter(new ColorMatrix());
    public ColorMatrixColorFilter colorFilter = DEFAULT_FILTER;

    public PreviewMask(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setmColorMatrixColorFilter(ColorMatrixColorFilter filter) {
        colorFilter = filter;
        invalidate();
    }
}
