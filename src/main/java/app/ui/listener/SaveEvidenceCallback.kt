/*
 * Makes saving an evidence image depend on a permission request: a grant saves the file at
 * filePath through the activity, and a denial shows a fixed failure toast.
 */
package app.ui.listener

import b.z.AppHelper
import com.blankj.utilcode.util.PermissionUtils
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity

class SaveEvidenceCallback(
    private val activity: EvidenceDetailActivity,
    private val filePath: String
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        activity.saveEvidenceImage(filePath)
    }

    override fun onDenied() {
        AppHelper.showToast("保存失败")
    }
}
