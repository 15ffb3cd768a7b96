// Stands in for WebANK WeCamera's preview view: an empty FrameLayout (no frames to show).
package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WeCameraView extends FrameLayout implements CameraView {
    public WeCameraView(Context context, AttributeSet attrs) { super(context, attrs); }
}
