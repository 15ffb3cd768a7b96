/*
 * Finishes HomeActivity when the dialog this listener is attached to is cancelled, for example by
 * the back key, so cancelling that dialog also leaves the screen.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.alrelio.cloud.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCancelListener implements DialogInterface.OnCancelListener {
    public final HomeActivity activity;

    public HomeCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
