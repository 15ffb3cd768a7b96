/*
 * Click handler that only calls addUrlItem on CreateWeiXinEvidenceActivity and sends no request
 * itself, whatever the class name suggests.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class WeiXinEvidenceSubmitClick implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        CreateWeiXinEvidenceActivity activity = this.activity;
        activity.addUrlItem();
    }

    public WeiXinEvidenceSubmitClick(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
}
