package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

/**
 * @classDesc 类描述：证据详情页面 点击隐藏预览
 */
public final class HidePreviewClickListener implements View.OnClickListener {
    public final EvidenceDetailActivity activity;

    @Override
    public final void onClick(View v) {
        // The preview area is removed from layout rather than just made invisible, so it frees its
        // space.
        EvidenceDetailActivity activity = this.activity;
        activity.findViewById(R.id.aed_img_preview_area).setVisibility(View.GONE);
    }

    public HidePreviewClickListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }
}
