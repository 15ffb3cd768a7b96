/*
 * Calls submitEvidence(false) on the CreateWeiXinEvidence screen when tapped; what false selects
 * is decided inside submitEvidence.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class WeiXinToggleClickListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    public WeiXinToggleClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.submitEvidence(false);
    }
}
