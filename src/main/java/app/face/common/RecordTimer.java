package app.face.common;

import android.os.CountDownTimer;

/**
 * Counts down the time left for recording the last liveness action.
 */
public abstract class RecordTimer extends CountDownTimer {
    public RecordTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
