/*
 * Click handler that sends the create-photo-evidence screen back, as the system Back key would, by
 * calling onBackPressed on the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener2 implements View.OnClickListener {

    public final CreatePhotoEvidenceActivity activity;

    public BackClickListener2(CreatePhotoEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ComponentActivity componentActivity = this.activity;
        // A listener built with a null activity throws NullPointerException here, before any
        // navigation.
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        componentActivity.onBackPressed();
    }
}
