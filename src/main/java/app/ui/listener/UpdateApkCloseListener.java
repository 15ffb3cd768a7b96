/*
 * Click handler that closes the update screen by finishing the held activity, with no result or
 * cleanup done first.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UpdateApkActivity;

public final class UpdateApkCloseListener implements View.OnClickListener {

    public final UpdateApkActivity activity;

    public UpdateApkCloseListener(UpdateApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
