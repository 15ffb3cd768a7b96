/*
 * Starts the real-name verification screen for HomeActivity's current evidence id. It then
 * switches HomeActivity to the tab chosen by showEvidenceTab(1, 0L), the same call the record
 * listener makes.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RealNameVerificationClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RealNameVerificationClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The tag is the canonical name of the nested class,
        // "com.alrelio.cloud.ui.activity.HomeActivity.Companion".
        RealNameVerificationActivity.Companion.start(activity, activity.getEvidenceId(), HomeActivity.Companion.class.getCanonicalName());
        // getEvidenceId is evaluated as an argument before this line runs, so the tab switch
        // cannot change the id handed to the verification screen.
        activity.showEvidenceTab(1, 0L);
    }
}
