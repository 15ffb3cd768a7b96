/*
 * Photo evidence click listener that always calls submitEvidence with 2 and false, unlike
 * CreatePhotoFlagClick, which sends 1 and a chosen flag.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

/**
 * 拍照取证页面点击监听
 */
public final class CreatePhotoSecondaryClick implements View.OnClickListener {
    private final CreatePhotoEvidenceActivity activity;

    public CreatePhotoSecondaryClick(CreatePhotoEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submitEvidence(2, false);
    }
}
