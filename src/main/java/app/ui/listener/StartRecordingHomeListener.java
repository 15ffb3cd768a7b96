/*
 * Returns from the start-recording screen to the home screen. It opens HomeActivity with key_mode
 * 2 and key_evidence_Id 0, then finishes the current screen so back does not return to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：开始存证中首页按钮
 */
public final class StartRecordingHomeListener implements View.OnClickListener {
    public final StartPhoneRecordingActivity activity;

    public StartRecordingHomeListener(StartPhoneRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        StartPhoneRecordingActivity activity = this.activity;
        int defaultCode = StartPhoneRecordingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("key_mode", 2);
        // 0L is stored as a long, so a reader must fetch it with getLongExtra.
        intent.putExtra("key_evidence_Id", 0L);
        activity.startActivity(intent);
        activity.finish();
    }
}
