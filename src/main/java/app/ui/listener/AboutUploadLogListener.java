/*
 * Opens UploadLogActivity when the bound view is tapped. The held AboutActivity serves both as the
 * Intent's context and as the caller of startActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.UploadLogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUploadLogListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutUploadLogListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        // Both checks test the same held activity, so a listener built with null throws here
        // before any Intent is created.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, UploadLogActivity.class);
        activity.startActivity(intent);
    }
}
