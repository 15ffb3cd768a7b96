/*
 * Click handler that calls submitRequest on the evidence-creation activity with a first argument
 * of 1 and the flag fixed at construction.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class WeiXinEvidenceListener implements View.OnClickListener {

    public final CreateWeiXinEvidenceActivity activity;

    /**
     * Set once in the constructor, so every click on this instance passes the same value.
     */
    public final boolean enabled;

    public WeiXinEvidenceListener(CreateWeiXinEvidenceActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View v) {
        activity.submitRequest(1, enabled);
    }
}
