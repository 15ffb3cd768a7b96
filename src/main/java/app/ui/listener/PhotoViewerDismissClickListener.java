/*
 * Closes the photo viewer on tap, just as PhotoViewerCloseClickListener does, by calling finish on
 * the activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.PhotoViewerActivity;

public final class PhotoViewerDismissClickListener implements View.OnClickListener {
    public final PhotoViewerActivity activity;

    public PhotoViewerDismissClickListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
