/*
 * Scales the countdown text on the video recording screen uniformly, writing the animator's
 * current value to both scaleX and scaleY on every frame.
 */
package app.ui.listener

import android.animation.ValueAnimator
import android.widget.TextView
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.activity.VideoRecordingActivity

class VideoCountdownScaleListener(private val activity: VideoRecordingActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var tvCountDown = activity.findViewById<TextView>(R.id.tvCountDown)
        // The animator must produce Float values; any other value type makes the cast throw.
        tvCountDown.scaleX = animation.animatedValue as Float
        tvCountDown = activity.findViewById(R.id.tvCountDown)
        tvCountDown.scaleY = animation.animatedValue as Float
    }
}
