// Stand-in for HBRecorder (not served here): no screen is captured; it keeps busy/paused state, runs a real
// elapsed-time timer on the main looper, reports start, pause, resume and finish to the listener and, on stop, writes
// in the output directory a plain .mp4 whose movie header holds the recorded span (paused time left out).
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import stub.media.Mp4File;

public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String outputPath;
    private int maxDuration;
    private boolean busy, paused;
    private long elapsed, resumedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.HBRecorderElapsedTimeUpdate(elapsed());
            if (maxDuration > 0 && elapsed() >= maxDuration * 1000L) {
                stopScreenRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Ignored here, like the encoder, notification and screen-size setters below, since nothing is
     * encoded; HBRecorder applies them to its screen capture.
     */
    public void setVideoFrameRate(int fps) {
    }

    public void setVideoEncoder(String encoder) {
    }

    public void setNotificationTitle(String title) {
    }

    public void setNotificationDescription(String description) {
    }

    public void setNotificationButtonText(String text) {
    }

    public void setScreenDimensions(int height, int width) {
    }

    /** In seconds; 0 means no limit. */
    public void setMaxDuration(int seconds) {
        maxDuration = seconds;
    }

    /** The directory the recording is written to. */
    public void setOutputPath(String path) {
        outputPath = path;
    }

    public int getDefaultWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getDefaultHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isBusyRecording() {
        return busy;
    }

    public boolean isRecordingPaused() {
        return paused;
    }

    private long elapsed() {
        return paused ? elapsed : elapsed + SystemClock.elapsedRealtime() - resumedAt;
    }

    /**
     * The result data and code are never read, and no MediaProjection is started, unlike
     * HBRecorder, which captures the screen with them.
     */
    public void startScreenRecording(Intent data, int resultCode, Activity activity) {
        if (busy) return;
        busy = true;
        paused = false;
        elapsed = 0;
        resumedAt = SystemClock.elapsedRealtime();
        listener.HBRecorderOnStart();
        handler.postDelayed(tick, 1000);
    }

    public void pauseScreenRecording() {
        if (!busy || paused) return;
        elapsed = elapsed();
        paused = true;
        handler.removeCallbacks(tick);
        listener.HBRecorderOnStateChange();
    }

    public void resumeScreenRecording() {
        if (!busy || !paused) return;
        paused = false;
        resumedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, 1000);
        listener.HBRecorderOnStateChange();
    }

    public void stopScreenRecording() {
        if (!busy) return;
        busy = false;
        long span = elapsed();
        paused = false;
        handler.removeCallbacks(tick);
        File dir = new File(outputPath != null ? outputPath : context.getCacheDir().getPath());
        File file = new File(dir, System.currentTimeMillis() + ".mp4");
        try {
            dir.mkdirs();
            Mp4File.write(file.getPath(), span);
        } catch (IOException e) {
            listener.HBRecorderOnError(0, e.getMessage());
            return;
        }
        listener.HBRecorderOnComplete(file.getPath());
    }
}
