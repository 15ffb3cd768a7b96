/*
 * Leaves the web recording screen for HomeActivity in mode 2 with no evidence, then finishes the
 * recording screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

public final class WebRecordingHomeExitClick implements View.OnClickListener {
    public final StartWebRecordingActivity activity;

    @Override
    public final void onClick(View v) {
        StartWebRecordingActivity activity = this.activity;
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("key_mode", 2);
        // 0L is put as a long so the extra has the same type as the evidence id put by
        // WebRecordingHomeClick, and getLongExtra reads both.
        intent.putExtra("key_evidence_Id", 0L);
        activity.startActivity(intent);
        activity.finish();
    }

    public WebRecordingHomeExitClick(StartWebRecordingActivity activity) {
        this.activity = activity;
    }
}
