/*
 * On the home screen, asks the system for screen capture consent and shows the recording float
 * window.
 */
package app.ui.listener;

import android.media.projection.MediaProjectionManager;
import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;

import app.ui.clicklisteners.RecordingFloatWindow;

/**
 * 首页录制屏点击监听
 */
public final class HomeScreenCaptureClick implements View.OnClickListener {
    private final HomeActivity activity;

    public HomeScreenCaptureClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MediaProjectionManager mediaProjectionManager =
                activity.getSystemService(MediaProjectionManager.class);
        // The result arrives in the activity's onActivityResult with request code 375;
        // startActivityForResult returns at once, so the float window below appears before the
        // user answers.
        activity.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 375);

        // 展示悬浮窗
        RecordingFloatWindow.getInstance().showFloatWindow();
    }
}
