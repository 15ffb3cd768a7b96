/*
 * Runnable that calls requestLayout on the camera view given at construction each time it runs.
 */
package app.net.ui;

import com.webank.mbank.wecamera.view.WeCameraView;

public class LayoutRequester implements Runnable {           // 请求重新布局
    public final WeCameraView view;
    public LayoutRequester(WeCameraView view) { this.view=view; }
    @Override public void run() { view.requestLayout(); }
}
