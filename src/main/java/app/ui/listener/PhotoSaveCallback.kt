/*
 * Saves the image at the given path once the requested permission is granted; a denial shows a
 * save-failed toast instead.
 */
package app.ui.listener

import b.z.AppHelper
import com.blankj.utilcode.util.PermissionUtils
import com.alrelio.cloud.ui.activity.PhotoViewerActivity

class PhotoSaveCallback(private val activity: PhotoViewerActivity, private val path: String) :
    PermissionUtils.SimpleCallback {
    override fun onGranted() {
        activity.saveImage(path)
    }

    override fun onDenied() {
        AppHelper.showToast("保存失败")
    }
}
