/*
 * Closes the evidence detail screen when clicked by finishing the activity it was built with.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：存证详情-关闭
 */
public final class EvidenceDetailCloseListener implements View.OnClickListener {
    public final EvidenceDetailActivity activity;

    public EvidenceDetailCloseListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish returns to whatever screen lies beneath it in the back stack, and no result is
        // set.
        activity.finish();
    }
}
