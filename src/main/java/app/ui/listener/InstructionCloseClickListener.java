/*
 * Closes the phone recording instruction screen when tapped, by finishing the activity given at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.PhoneRecordingInstructionActivity;

public final class InstructionCloseClickListener implements View.OnClickListener {
    public final PhoneRecordingInstructionActivity activity;

    public InstructionCloseClickListener(PhoneRecordingInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
