package app.ui.listener;

import android.content.DialogInterface;

import com.alrelio.cloud.ui.activity.HomeActivity;

import h.j.b.Intrinsics;

/**
 * Cancelling the dialog finishes HomeActivity itself, not only the dialog.
 */
public final class HomeCancelListener implements DialogInterface.OnCancelListener {
    public final HomeActivity activity;

    public HomeCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HomeActivity activity = this.activity;
        HomeActivity.Companion companion = HomeActivity.companion;
        Intrinsics.e(activity, "this$0");
        // A back press on the dialog therefore leaves the home screen.
        activity.finish();
    }
}
