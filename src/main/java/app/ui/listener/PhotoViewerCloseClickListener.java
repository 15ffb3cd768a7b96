/*
 * Closes the photo viewer when its close control is tapped, by finishing the activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.PhotoViewerActivity;

public final class PhotoViewerCloseClickListener implements View.OnClickListener {
    public final PhotoViewerActivity activity;

    public PhotoViewerCloseClickListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
