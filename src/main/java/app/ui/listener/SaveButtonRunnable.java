/*
 * Makes the save button visible on the photo viewer page when run. The view is looked up by id at
 * run time, so it acts on the layout the activity holds at that moment.
 */
package app.ui.listener;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;
import com.alrelio.cloud.ui.view.OutlineTextView;

/**
 * @classDesc 类描述：图片预览页面 runnable
 */
public final class SaveButtonRunnable implements Runnable {
    public final PhotoViewerActivity activity;

    @Override
    public final void run() {
        PhotoViewerActivity activity = this.activity;
        OutlineTextView view = (OutlineTextView) activity.findViewById(R.id.tvSave);
        b.z.AppHelper.setVisible(view, true);
    }

    public SaveButtonRunnable(PhotoViewerActivity activity) {
        this.activity = activity;
    }
}
