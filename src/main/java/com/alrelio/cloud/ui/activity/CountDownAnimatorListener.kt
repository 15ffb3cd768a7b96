/*
 * Ends each one-second countdown step shown by VideoRecordingActivity: while more than one second
 * is left it asks the activity for the next step, and after the last step it hides the countdown
 * text and starts the session. Starting enters the real-time room as anchor with the stored room
 * parameters, then sets startTimeMillis before updateLeftTime and startRecording run, because
 * updateLeftTime measures elapsed time from it.
 */
package com.alrelio.cloud.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import b.z.AppHelper
import com.alrelio.cloud.R.id
import com.tencent.trtc.TRTCCloudDef

class CountDownAnimatorListener(
     val seconds: Int,
     val activity: VideoRecordingActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // startCountDown(3) chains 3, 2 and 1 through here, so only the animation ending with
        // seconds == 1 takes the else branch, about three seconds after the first.
        if (seconds > 1) {
            VideoRecordingActivity.defaultCode
            activity.startCountDown(seconds - 1)
        } else {
            val textView = activity.findViewById<TextView>(id.tvCountDown)
            val visibility: Boolean = false
            AppHelper.setVisible(
                textView,
                visibility
            )
            val liveParameter = activity.liveParameter
            // With no liveParameter the session never starts; with no trtcCloud the room is
            // skipped but timing and recording still begin.
            if (liveParameter != null) {
                val trtcCloud = activity.trtcCloud
                if (trtcCloud != null) {
                    val params = TRTCCloudDef.TRTCParams()
                    val s = liveParameter.data.sdkAppID
                    params.sdkAppId = s.toInt()
                    params.userId = liveParameter.data.userID
                    params.roomId = liveParameter.data.roomId
                    val s2 = liveParameter.data.userSig
                    params.userSig = s2
                    params.role = TRTCCloudDef.TRTCRoleAnchor
                    trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
                    trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
                }
                val time = System.currentTimeMillis()
                activity.startTimeMillis = time
                activity.updateLeftTime()
                activity.startRecording()
            }
        }
    }
}
