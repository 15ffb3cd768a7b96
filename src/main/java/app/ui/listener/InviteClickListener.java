/*
 * Forwards a click on the evidence creation screen to submitRequest, passing 2 and false as is;
 * how they are used is decided there.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

public final class InviteClickListener implements View.OnClickListener {

    public final CreateWeiXinEvidenceActivity activity;

    public InviteClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Submits with pay type 2 and no free credit.
        activity.submitRequest(2, false);
    }
}
