// Stand-in for Tencent TRTC (LiteAVSDK_TRTC is served, but its native libraries can't load under Robolectric): no
// camera, microphone or room service. Entering and leaving a room are reported to the listener; local recording
// writes a plain MP4 whose header holds the recorded span, reports its progress every interval and its completion.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;

import stub.media.Mp4File;

/**
 * Unlike the SDK, this stub captures, sends and joins nothing: the context is ignored, the
 * preview, audio and remote-view calls do nothing, and entering a room always reports success on
 * the main looper.
 */
public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = new TXDeviceManager() {
        private boolean front = true;

        @Override
        public boolean isFrontCamera() {
            return front;
        }

        @Override
        public int switchCamera(boolean frontCamera) {
            front = frontCamera;
            return 0;
        }
    };
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCLocalRecordingParams recording;
    private long enteredAt, recordingSince;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
    }

    public void stopLocalPreview() {
    }

    public void stopAllRemoteView() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        enteredAt = SystemClock.elapsedRealtime();
        handler.post(() -> {
            if (listener != null) listener.onEnterRoom(SystemClock.elapsedRealtime() - enteredAt);
        });
    }

    public void exitRoom() {
        handler.post(() -> {
            if (listener != null) listener.onExitRoom(0);
        });
    }

    public void startLocalRecording(TRTCCloudDef.TRTCLocalRecordingParams params) {
        recording = params;
        recordingSince = SystemClock.elapsedRealtime();
        if (params.interval > 0) handler.postDelayed(progress, params.interval);
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (recording == null) return;
            if (listener != null) listener.onLocalRecording(SystemClock.elapsedRealtime() - recordingSince, recording.filePath);
            handler.postDelayed(this, recording.interval);
        }
    };

    public void stopLocalRecording() {
        TRTCCloudDef.TRTCLocalRecordingParams params = recording;
        if (params == null) return;
        recording = null;
        handler.removeCallbacks(progress);
        int code = 0;
        try {
            // The MP4 is written only here, when recording stops, from the elapsed time alone,
            // whereas the SDK records captured media into it; recordType and maxDurationPerFile
            // are ignored.
            Mp4File.write(params.filePath, SystemClock.elapsedRealtime() - recordingSince);
        } catch (IOException e) {
            code = -1;
        }
        if (listener != null) listener.onLocalRecordComplete(code, params.filePath);
    }
}
