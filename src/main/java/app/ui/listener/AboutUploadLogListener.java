package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.UploadLogActivity;

import h.j.b.Intrinsics;

/**
 * Opens UploadLogActivity from the About screen.
 */
public final class AboutUploadLogListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutUploadLogListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        int unsetCode = AboutActivity.UNSET_CODE;
        Intrinsics.e(activity, "this$0");
        Intrinsics.e(activity, "context");
        Intent intent = new Intent(activity, UploadLogActivity.class);
        // AboutActivity is not finished, so Back returns to it.
        activity.startActivity(intent);
    }
}
