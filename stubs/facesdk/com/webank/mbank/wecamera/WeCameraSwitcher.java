// Stands in for WebANK WeCamera's front/back switcher: the current facing and camera, and a main-thread handler.
package com.webank.mbank.wecamera;

import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class WeCameraSwitcher {
    public CameraFacing facing = CameraFacing.FRONT;
    public WeCamera camera;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface SwitchCallback {
        void onFinish();
    }
}
