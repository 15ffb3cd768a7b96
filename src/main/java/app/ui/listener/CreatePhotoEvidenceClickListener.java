/*
 * Handles a click by calling the photo evidence screen's submit with false; the clicked view is
 * ignored, so the same listener works for any view it is set on.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePhotoEvidenceClickListener implements View.OnClickListener {

    private final CreatePhotoEvidenceActivity activity;

    public CreatePhotoEvidenceClickListener(CreatePhotoEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CreatePhotoEvidenceActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        owner.submit(false);
    }

}
