/*
 * Click handler that calls openGallery with 2 on the held evidence-creation activity, whichever
 * view was tapped.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class WeiXinUploadListener implements View.OnClickListener {

    public final CreateWeiXinEvidenceActivity activity;

    public WeiXinUploadListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openGallery(2);
    }
}
