/*
 * Switches HomeActivity to an evidence tab on tap by calling showEvidenceTab with the fixed
 * arguments 1 and 0L; no new screen is started.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRecordClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRecordClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showEvidenceTab(1, 0L);
    }
}
