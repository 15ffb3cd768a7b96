/*
 * Receives the result of the screen capture permission request. When the user accepted, it starts
 * HBRecorder with the returned intent and result code and passes the activity as the third
 * argument.
 */
package app.ui.listener;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.hbisoft.hbrecorder.HBRecorder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：录屏授权结果回调，授权成功后开始录屏
 */
public final class ScreenRecordResultListener implements ActivityResultCallback {
    public final TestActivity activity;

    public ScreenRecordResultListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        TestActivity activity = this.activity;
        ActivityResult result = (ActivityResult) output;
        TestActivity.Companion companion = TestActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result, or one whose result code is not RESULT_OK, skips recording entirely.
        boolean success = result != null && result.getResultCode() == Activity.RESULT_OK;
        if (success) {
            // recorder is read when the callback runs, and if it was never set the grant is
            // dropped and nothing records.
            HBRecorder recorder = activity.recorder;
            if (recorder != null) {
                // The data intent and result code from the grant are passed on unchanged, since
                // the recorder needs both to begin capture.
                recorder.startScreenRecording(result.getData(), result.getResultCode(), activity);
            }
        }
    }
}
