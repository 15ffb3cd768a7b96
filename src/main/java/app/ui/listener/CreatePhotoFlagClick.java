/*
 * Photo evidence click listener that calls submitEvidence with 1 and a flag fixed when the
 * listener is built, so each flag value needs its own instance.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

/**
 * 拍照取证页面点击监听
 */
public final class CreatePhotoFlagClick implements View.OnClickListener {
    private final CreatePhotoEvidenceActivity activity;
    /**
     * Captured once; every click on this instance passes the same value.
     */
    private final boolean flag;

    public CreatePhotoFlagClick(CreatePhotoEvidenceActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        activity.submitEvidence(1, flag);
    }
}
