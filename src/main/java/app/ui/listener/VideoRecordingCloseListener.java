/*
 * Closes the video recording screen by finishing the activity given at construction, and the
 * clicked view is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：视频拍摄关闭时的监听
 */
public final class VideoRecordingCloseListener implements View.OnClickListener {
    public final VideoRecordingActivity activity;

    public VideoRecordingCloseListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoRecordingActivity activity = this.activity;
        int defaultCode = VideoRecordingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // No result or event is sent, so the caller learns nothing of the close beyond the return.
        activity.finish();
    }
}
