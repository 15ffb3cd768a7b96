package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the gallery picker from the WeChat evidence screen. The value 1 is passed to openGallery
 * unchanged.
 */
public final class WeiXinEvidenceClickListener implements View.OnClickListener {

    public final CreateWeiXinEvidenceActivity activity;

    public WeiXinEvidenceClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreateWeiXinEvidenceActivity activity = this.activity;
        int defaultIndex = CreateWeiXinEvidenceActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.openGallery(1);
    }
}
