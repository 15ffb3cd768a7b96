/*
 * Closes OutEvidenceListActivity on tap by calling finish directly, which bypasses any
 * onBackPressed handling the activity defines. Control returns to the screen beneath it.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.OutEvidenceListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OutEvidenceCloseListener implements View.OnClickListener {
    public final OutEvidenceListActivity activity;

    public OutEvidenceCloseListener(OutEvidenceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OutEvidenceListActivity activity = this.activity;
        int zero = OutEvidenceListActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
