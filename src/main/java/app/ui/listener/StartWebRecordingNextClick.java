/*
 * Opens the batch web evidence screen from the web evidence screen and carries over the current
 * pay type under key_evidence_type.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

/**
 * 网页取证页面, 跳转批量网页取证点击监听
 */
public final class StartWebRecordingNextClick implements View.OnClickListener {
    private final StartWebRecordingActivity activity;

    public StartWebRecordingNextClick(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so the latest selection is passed; a null type goes into the intent
        // as it is.
        String type = activity.getPayType();
        Intent intent = new Intent(activity, StartBatchWebRecordingActivity.class);
        intent.putExtra("key_evidence_type", type);
        activity.startActivity(intent);
    }
}
