// Stands in for the WebANK face SDK's pose-detect process: its callback type.
package com.webank.facelight.process;

public class PoseDetectProcess {
    public interface PoseDetectCallback {
        void onPoseDetectFailed(int code, String msg, String tips);

        void onCanReflect();

        void onActResult(int resultCode);

        void onRecordingDone(byte[][] videoRecord, int sensorData, int sensorDataLen);
    }
}
