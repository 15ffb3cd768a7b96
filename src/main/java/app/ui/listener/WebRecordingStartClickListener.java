package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebRecordingStartClickListener implements View.OnClickListener {

    public final StartWebRecordingActivity activity;
    public final boolean checked;

    public WebRecordingStartClickListener(StartWebRecordingActivity activity, boolean z) {
        this.activity = activity;
        this.checked = z;
    }

    @Override
    public final void onClick(View view) {
        StartWebRecordingActivity activity = this.activity;
        // The flag is fixed at construction, so an existing listener keeps its old value. A new
        // listener is needed if the choice changes.
        boolean z = this.checked;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.submitWebRecord(1, z);
    }
}
