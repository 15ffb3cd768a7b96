/*
 * Opens the phone recording instruction screen from the video evidence screen; no extras are
 * passed and no result is awaited, so the current screen stays on the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;
import com.alrelio.cloud.ui.activity.PhoneRecordingInstructionActivity;

/**
 * 视频取证页面, 说明按钮点击监听
 */
public final class CreateVideoInstructionClick implements View.OnClickListener {
    private final CreateVideoRecordingActivity activity;

    public CreateVideoInstructionClick(CreateVideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, PhoneRecordingInstructionActivity.class));
    }
}
