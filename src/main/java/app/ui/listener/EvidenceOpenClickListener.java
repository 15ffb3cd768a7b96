/*
 * Opens one evidence item from the detail screen in a viewer chosen by its type code. The type,
 * activity and list element are fixed at construction; on click the element's evidenceDetailUrl
 * goes either into the Intent data of PhotoViewerActivity or into the extra_data string of
 * VideoPlayActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;
import com.alrelio.cloud.ui.activity.VideoPlayActivity;

public final class EvidenceOpenClickListener implements View.OnClickListener {

    public final EvidenceDetailRsp.DataBean.EvidenceInfoDetailDTOListBean element;

    public final EvidenceDetailActivity activity;

    public final String type;

    public EvidenceOpenClickListener(String type, EvidenceDetailActivity activity, EvidenceDetailRsp.DataBean.EvidenceInfoDetailDTOListBean element) {
        this.type = type;
        this.activity = activity;
        this.element = element;
    }

    @Override
    public final void onClick(View v) {
        // These evidence types are opened in the photo viewer, all others in the video player
        if (type != null && (type.equals("PZCZ") || type.equals("WYCZ") || type.equals("GZHCZ"))) {
            // For example, type "WYCZ" lands here, while a null type skips this branch and falls
            // through to the video player.
            String evidenceDetailUrl = element.evidenceDetail.evidenceDetailUrl;
            Intent intent = new Intent(activity, PhotoViewerActivity.class);
            intent.setData(Uri.parse(evidenceDetailUrl));
            intent.putExtra("type", 0);
            activity.startActivity(intent);
            // Returning here keeps the video intent from also being started.
            return;
        }
        String evidenceDetailUrl = element.evidenceDetail.evidenceDetailUrl;
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("extra_data", evidenceDetailUrl);
        // A null key_caller is put explicitly; the cast selects the String overload of putExtra.
        intent.putExtra("key_caller", (String) null);
        activity.startActivity(intent);
    }
}
