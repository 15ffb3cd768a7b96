/*
 * Click handler that calls openGallery on CreateWeiXinEvidenceActivity with the argument 2.
 * WeiXinEvidenceTypeOneClick makes the same call with 1.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class WeiXinEvidenceTypeTwoClick implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        CreateWeiXinEvidenceActivity activity = this.activity;
        activity.openGallery(2);
    }

    public WeiXinEvidenceTypeTwoClick(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
}
