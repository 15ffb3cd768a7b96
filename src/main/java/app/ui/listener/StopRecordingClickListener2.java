/*
 * Handles the stop button on the live video recording page. It logs the click to logcat and to the
 * log file, then has the activity leave the room.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

/**
 * @classDesc 类描述：视频实时录制页面 点击停止按钮
 */
public final class StopRecordingClickListener2 implements View.OnClickListener {
    public final VideoRecordingActivity activity;

    @Override
    public final void onClick(View v) {
        VideoRecordingActivity activity = this.activity;
        Log.d("VideoRecordingActivity", "click stop: ");
        LogUtils.file("VideoRecordingActivity", "click stop: ");
        // Both log calls come before leaving the room, so the click is recorded before any
        // teardown starts.
        activity.exitRoom();
    }

    public StopRecordingClickListener2(VideoRecordingActivity activity) {
        this.activity = activity;
    }
}
