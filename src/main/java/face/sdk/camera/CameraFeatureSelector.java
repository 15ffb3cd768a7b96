package face.sdk.camera;

import android.os.Build;

import com.webank.mbank.wecamera.config.feature.PreviewSize;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

public class CameraFeatureSelector implements FeatureSelector {

    // Forces a fixed 1280x720 size on the GT-I9508; other devices keep the default choice.
    @Override
    public Object select(List list, CameraV camera) {
        // This is an exact, case-sensitive match. Other model strings return null, and the list
        // and camera arguments are never consulted.
        if (Build.MODEL.equals("GT-I9508")) {
            return new PreviewSize(1280, 720);
        } else {
            return null;
        }
    }
}
