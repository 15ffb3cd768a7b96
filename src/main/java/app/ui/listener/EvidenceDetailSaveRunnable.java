/*
 * Runnable that makes the save text of the evidence detail screen visible when it runs, so the
 * change can be posted to happen later.
 */
package app.ui.listener;

import android.widget.TextView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import b.z.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EvidenceDetailSaveRunnable implements Runnable {
    private final EvidenceDetailActivity activity;

    public EvidenceDetailSaveRunnable(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EvidenceDetailActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The view is looked up by id on each run, and the check throws if the layout has no
        // tvSave.
        TextView tvSave = (TextView) owner.findViewById(R.id.tvSave);
        Intrinsics.checkNotNullExpressionValue(tvSave, "tvSave");
        AppHelper.setVisible(tvSave, true);
    }

}
