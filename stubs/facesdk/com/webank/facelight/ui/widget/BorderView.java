// Stands in for the WebANK face SDK's face border view: keeps the border colour; draws nothing.
package com.webank.facelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BorderView extends View {
    public int borderColor;

    public BorderView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }
}
