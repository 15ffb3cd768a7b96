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
        // Starts evidence with the arguments 2 and false; their meaning is defined by
        // startEvidence.
        activity.startEvidence(2, false);
    }
}
