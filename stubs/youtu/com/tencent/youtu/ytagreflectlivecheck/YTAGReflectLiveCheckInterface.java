// Stands in for Tencent YouTu's reflect (light) liveness check: no liveness model here, so a start reports failure.
package com.tencent.youtu.ytagreflectlivecheck;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;

import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.FullPack;

public class YTAGReflectLiveCheckInterface {
    /** camera is the host's camera handle; unused here. */
    public static void start(Context context, Object camera, int cameraId, String faceId, LiveCheckListener listener) {
        listener.onFailed(-1, "reflect live check unavailable", "no liveness model");
    }

    public static void cancel() {}

    public interface LiveCheckListener {
        void onFailed(int code, String msg, String tips);

        void onSuccess(FullPack pack);
    }

    public interface ReflectListener {
        float getReflectionValue();

        void onReflectStart(long flag);

        void onColorFilter(ColorMatrixColorFilter filter, float value);
    }
}
