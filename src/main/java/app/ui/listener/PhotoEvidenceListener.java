/*
 * Click handler that starts submission on the held photo-evidence activity, always passing true to
 * submit whichever view was tapped.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

public final class PhotoEvidenceListener implements View.OnClickListener {

    public final CreatePhotoEvidenceActivity activity;

    public PhotoEvidenceListener(CreatePhotoEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submit(true);
    }
}
