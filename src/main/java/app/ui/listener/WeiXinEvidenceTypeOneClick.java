/*
 * Click handler that calls openGallery on CreateWeiXinEvidenceActivity with the argument 1.
 * WeiXinEvidenceTypeTwoClick makes the same call with 2.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class WeiXinEvidenceTypeOneClick implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        CreateWeiXinEvidenceActivity activity = this.activity;
        activity.openGallery(1);
    }

    public WeiXinEvidenceTypeOneClick(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
}
