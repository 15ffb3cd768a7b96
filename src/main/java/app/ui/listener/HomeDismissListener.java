/*
 * Closes the home screen when the dialog it is attached to is dismissed, whatever caused the
 * dismissal; the dialog argument is not used.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;

import com.alrelio.cloud.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {

    private final HomeActivity activity;

    public HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Activity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.finish();
    }

}
