/*
 * Shows the instruction dialog on the web evidence screen by passing a new
 * InstructionDialogFragment to the activity's showDialogFragment on every click; no state is kept
 * between clicks.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

import app.evidence.outlist.InstructionDialogFragment;

/**
 * 网页取证页面, 说明弹窗点击监听
 */
public final class StartWebRecordingSelectClick implements View.OnClickListener {
    private final StartWebRecordingActivity activity;

    public StartWebRecordingSelectClick(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDialogFragment(new InstructionDialogFragment());
    }
}
