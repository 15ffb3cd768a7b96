package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submits a web recording with mode 2. The flag is always false on this path, unlike the start
 * button's.
 */
public final class WebRecordingSmsClickListener implements View.OnClickListener {

    public final StartWebRecordingActivity activity;

    public WebRecordingSmsClickListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartWebRecordingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.submitWebRecord(2, false);
    }
}
