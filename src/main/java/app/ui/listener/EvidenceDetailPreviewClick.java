package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.luck.picture.lib.photoview.PhotoView;
import com.alrelio.cloud.R;

/**
 * 证据详情页面, 图片预览点击监听
 */
public final class EvidenceDetailPreviewClick implements View.OnClickListener {
    private final EvidenceDetailActivity activity;
    private final String url;

    public EvidenceDetailPreviewClick(EvidenceDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * Loads url into the preview image with a gray placeholder and shows the preview area. Save is
     * bound to the same url, so the saved image is the one on screen.
     */
    @Override
    public final void onClick(View v) {
        Glide.with(activity).load(url).placeholder(R.drawable.rect_bg_gray_f2f3f8_corner_4)
                .into((PhotoView) activity.findViewById(com.alrelio.cloud.R.id.aed_preview_img));
        activity.findViewById(com.alrelio.cloud.R.id.aed_img_preview_area).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(com.alrelio.cloud.R.id.tvSave))
                .setOnClickListener(new StoragePermissionClickListener(activity, url));
    }
}
