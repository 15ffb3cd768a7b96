/*
 * Opens VideoRecordingActivity with the buy screen's evidence type and id, then finishes the buy
 * screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

public final class VideoRecordingOpenClickListener implements View.OnClickListener {

    public final BuyActivity activity;

    public VideoRecordingOpenClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String evidenceType = activity.evidenceType;
        Long evidenceId = activity.evidenceId;
        Intent intent = new Intent(activity, VideoRecordingActivity.class);
        intent.putExtra("key_evidence_type", evidenceType);
        intent.putExtra("key_evidence_Id", evidenceId);
        activity.startActivity(intent);
        activity.finish();
    }
}
