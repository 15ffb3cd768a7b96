/*
 * Saves the viewed photo on click. If WRITE_EXTERNAL_STORAGE is already granted, it calls
 * saveImage at once. Otherwise it requests the STORAGE group and hands the activity and url to
 * PhotoSaveCallback.
 */
package app.ui.listener;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SavePhotoClickListener implements View.OnClickListener {
    public final PhotoViewerActivity activity;
    public final String url;

    public SavePhotoClickListener(PhotoViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View it) {
        PhotoViewerActivity activity = this.activity;
        String url = this.url;
        int code = PhotoViewerActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The url is stored in the callback so it can reach the same image when the permission
            // result comes in.
            PhotoSaveCallback callback = new PhotoSaveCallback(activity, url);
            PermissionUtils.permission("STORAGE").callback(callback).request();
        } else {
            activity.saveImage(url);
        }
    }
}
