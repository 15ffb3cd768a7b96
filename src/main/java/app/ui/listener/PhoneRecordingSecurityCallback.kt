/*
 * Runs after the security dialog on the phone recording screen is confirmed. If any of the audio,
 * location or storage permissions is missing, it shows the permission dialog and stops. Otherwise
 * it reads the activity's free credit. When credit is present, a dialog offers the free uses, and
 * its OK button starts recording through StartRecordingClickListener; without credit, a pending
 * task is created directly.
 */
package app.ui.listener

import android.Manifest
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity
import com.alrelio.cloud.ui.fragment.PermissionDialog
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SecurityDialog
import pub.devrel.easypermissions.EasyPermissions

internal class PhoneRecordingSecurityCallback(private val activity: StartPhoneRecordingActivity) :
    SecurityDialog.SecurityCallBack {
    override fun confirmSecurity(selected: Boolean) {
        if (selected) {
            // Works as a flag: 1 means the permission dialog was shown, so the free-credit step is
            // skipped.
            var showRecordingDialog: Int = 0

            if (!EasyPermissions.hasPermissions(
                    activity, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                showRecordingDialog = 1
                activity.showDialogFragment(PermissionDialog())
            }
            if (showRecordingDialog == 0) {
                // 检查是否有免费机会
                val freeCredit: FreeCreditRsp.DataBean? = activity.freeCredit
                if (freeCredit != null) {
                    val listener = StartRecordingClickListener(activity)
                    val recordingTips: String
                    if ("WYCZ" == "SJLP") {
                        recordingTips =
                            String.format("系统为你提供%d次免费机会, 目前可用次数%d次(限制10分钟以内, 超过10分钟需要全部自付.))", freeCredit.times, freeCredit.remainingTimes)
                    } else if ("PZCZ" == "WYCZ") {
                        recordingTips =
                            String.format("系统为你提供%d张免费机会, 目前可用张数%d张", freeCredit.times, freeCredit.remainingTimes)
                    } else {
                        // The counts fill the message in order: with times 3 and remainingTimes 2,
                        // it names 3 offered uses and 2 still available.
                        recordingTips = String.format("系统为你提供%d次免费机会, 目前可用次数%d次", freeCredit.times, freeCredit.remainingTimes)
                    }
                    // The dialog is cancelable, so the user can dismiss it without taking a free
                    // use; its title is empty.
                    val dialog: FzAlertDialog = FzAlertDialog.Builder(activity)
                        .setTitleText("")
                        .setMessage(recordingTips)
                        .setCancelable(true)
                        .setOkText("免费使用")
                        .setOkListener(listener)
                        .build()
                    dialog.show()
                } else {
                    // Reached only when freeCredit is null, so the argument passed here is false.
                    activity.createPendingTask(freeCredit != null)
                }
            }
        }
    }
}
