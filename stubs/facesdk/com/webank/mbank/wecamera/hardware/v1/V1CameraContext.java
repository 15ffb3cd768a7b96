// Stands in for WebANK WeCamera's camera-API-1 handle: the Camera and what it supports.
package com.webank.mbank.wecamera.hardware.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.feature.FpsRange;
import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

public class V1CameraContext implements CameraV {
    public Camera camera;
    public final Features features = new Features();

    public static class Features {
        public boolean zoomSupported;
        public List<String> flashModes, focusModes;
        public List<PreviewSize> pictureSizes, videoSizes, previewSizes;
        public List<FpsRange> fpsRanges;
    }
}
