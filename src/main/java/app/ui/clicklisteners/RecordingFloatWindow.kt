/*
 * Keeps a single floating overlay that starts and controls screen recording and shows its elapsed
 * time. The first showFloatWindow call inflates the layout using the HomeActivity found on the
 * activity stack, wires every button and touch target, and builds the global FloatWindow; later
 * calls only re-show it and refresh. refreshViews picks which containers and texts are visible
 * from the app's screen-record state and the compact flag, and updateWindowPosition places the
 * window for that flag. Recording state changes come in through onStateChange, which runs both of
 * these. DragTouchListener lets one touch either drag the window or act as a click.
 */
package app.ui.clicklisteners

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.interfaces.OnRecordingStateChangeListener
import com.alrelio.cloud.ui.activity.HomeActivity
import com.alrelio.cloud.R
import com.yhao.floatwindow.FloatWindow

class RecordingFloatWindow private constructor() : OnRecordingStateChangeListener {
    /**
     * When true, refreshViews shows the button row and the second time text, and
     * updateWindowPosition centres the window; showFloatWindow resets it to false.
     */
    @JvmField var compact = false
    /**
     * These view references stay null until showFloatWindow first builds the window; every use
     * goes through ?., so refresh and time updates before that do nothing.
     */
    private var stopButton: TextView? = null
    private var resumeButton: TextView? = null
    private var homeButton: TextView? = null
    private var closeButton: TextView? = null
    private var timeText: TextView? = null
    private var timeText2: TextView? = null
    private var normalContainer: View? = null
    private var recordingContainer: View? = null
    private var buttonContainer: View? = null

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context rather than from an Activity; tab index 0 is passed as an extra.
     */
    fun openHomeActivity() {
        val intent = Intent(FzApp.getAppContext(), HomeActivity::class.java)
        intent.putExtra("KEY_TAB_INDEX", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        FzApp.getAppContext().startActivity(intent)
    }

    fun showFloatWindow() {
        compact = false
        // If the window already exists it is only shown again and refreshed; compact is reset
        // above, but the position is not updated on this path.
        if (FloatWindow.get() != null) {
            if (!FloatWindow.get().isShowing) {
                FloatWindow.get().show()
                refreshViews()
            } else {
                refreshViews()
            }
            return
        }
        // The flag is set before the HomeActivity lookup, so it stays true even when the method
        // returns below without building a window.
        FzApp.getInstance().recordingActive = true
        var activity: Activity? = null
        // Compares canonical class names and takes the first HomeActivity in the list.
        for (candidate in ActivityUtils.getActivityList()) {
            if (HomeActivity::class.java.canonicalName == candidate?.javaClass?.canonicalName) {
                activity = candidate
                break
            }
        }
        // With no HomeActivity found, activity is null and fails this check, so nothing is
        // inflated or shown.
        if (activity !is ComponentActivity) return
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_float_window, null, false)
        normalContainer = view.findViewById(R.id.normalContainer)
        recordingContainer = view.findViewById(R.id.recordingContainer)
        buttonContainer = view.findViewById(R.id.buttonContainer)
        stopButton = view.findViewById(R.id.buttonStop)
        resumeButton = view.findViewById(R.id.buttonResume)
        homeButton = view.findViewById(R.id.buttonHome)
        closeButton = view.findViewById(R.id.tvClose)
        timeText = view.findViewById(R.id.tvTime)
        timeText2 = view.findViewById(R.id.tvTime2)
        // The phone and web start listeners receive the found HomeActivity; the other listeners
        // receive this singleton.
        view.findViewById<TextView>(R.id.tvPhone).setOnClickListener(StartPhoneRecordingClickListener(activity))
        view.findViewById<TextView>(R.id.tvWeb).setOnClickListener(StartWebRecordingClickListener(activity))
        view.findViewById<TextView>(R.id.tvHome).setOnClickListener(CloseDialogClickListener(this))
        stopButton?.setOnClickListener(StopRecordingClickListener(this))
        resumeButton?.setOnClickListener(RecordingPauseResumeClickListener.INSTANCE)
        homeButton?.setOnClickListener(CancelDialogClickListener(this))
        closeButton?.setOnClickListener(StopFloatWindowClickListener.INSTANCE)
        // Each touch target wraps its click listener in DragTouchListener, because that listener
        // consumes every touch event and calls the click itself.
        timeText?.setOnTouchListener(DragTouchListener(EnableOptionClickListener(this)))
        recordingContainer?.setOnTouchListener(DragTouchListener(DisableOptionTwoClickListener(this)))
        normalContainer?.setOnTouchListener(DragTouchListener(DisableOptionClickListener(this)))
        FloatWindow.with(FzApp.getInstance())
                .setView(view)
                .setMoveType(2)
                .setFilter(false, BaseActivity::class.java)
                .setDesktopShow(true)
                .build()
        // The window is shown first, then the views are refreshed and the window is placed for the
        // current compact value.
        FloatWindow.get().show()
        refreshViews()
        updateWindowPosition()
    }

    fun refreshViews() {
        // 1: recording, 2: paused, anything else: idle
        when (FzApp.getInstance().getScreenRecordState()) {
            // The paused and recording states show the same container and differ only in the
            // pause/resume button label.
            2 -> {
                normalContainer?.visibility = View.GONE
                recordingContainer?.visibility = View.VISIBLE
                resumeButton?.setText(FzApp.getInstance().getString(R.string.resume))
            }
            1 -> {
                normalContainer?.visibility = View.GONE
                recordingContainer?.visibility = View.VISIBLE
                resumeButton?.setText(FzApp.getInstance().getString(R.string.pause))
            }
            else -> {
                // Going back to idle also clears both time texts, so stale time does not show at
                // the next recording.
                normalContainer?.visibility = View.VISIBLE
                recordingContainer?.visibility = View.GONE
                timeText?.text = ""
                timeText2?.text = ""
            }
        }
        // This applies on top of the state branch: compact chooses which time text is visible,
        // independent of the recording state.
        if (compact) {
            buttonContainer?.visibility = View.VISIBLE
            timeText?.visibility = View.GONE
            timeText2?.visibility = View.VISIBLE
        } else {
            buttonContainer?.visibility = View.GONE
            timeText?.visibility = View.VISIBLE
            timeText2?.visibility = View.GONE
        }
    }

    /**
     * Both texts are written because only one of them is visible, depending on compact.
     */
    fun updateTime(time: String) {
        timeText?.text = time
        timeText2?.text = time
    }

    /**
     * Example on a 1080 px wide screen at density 3: non-compact x = 1080 - 132 = 948 at y
     * fraction 0.7; compact x = (1080 - 576) / 2 = 252 at y fraction 0.3. The try blocks catch
     * failures such as FloatWindow.get() returning null before the window is built.
     */
    fun updateWindowPosition() {
        if (!compact) {
            try {
                FloatWindow.get().updateX(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44f))
                FloatWindow.get().updateY(1, 0.7f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                FloatWindow.get().updateX((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(192f)) / 2)
                FloatWindow.get().updateY(1, 0.3f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called on recording state changes; it refreshes the views first so the position is set for
     * the same compact value they show.
     */
    override fun onStateChange() {
        refreshViews()
        updateWindowPosition()
    }

    /**
     * Completion is ignored here; only state changes matter to the overlay.
     */
    override fun onComplete(filePath: String?) {}

    companion object {
        private val lock = Any()

        @Volatile
        private var instance: RecordingFloatWindow? = null
        @JvmStatic
        fun getInstance(): RecordingFloatWindow {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = RecordingFloatWindow()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * Moves the global FloatWindow by raw screen deltas and decides click versus drag only by how
     * long the press lasted, not by distance moved.
     */
    private inner class DragTouchListener(private val clickListener: View.OnClickListener) : View.OnTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var downTime: Long = 0
        private var lastRawX = 0f
        private var lastRawY = 0f
        private val clickTimeout: Long = 200 // 点击事件的最大时间阈值

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if(event != null){
                when (event.action) {
                    // Records the start point and time; lastRaw* is then advanced by each move so
                    // deltas are never applied twice.
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        lastRawX = downX
                        lastRawY = downY
                        downTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        val eventTime = System.currentTimeMillis() - downTime
                        // Example: a press released 150 ms after down counts as a click even if
                        // the finger moved, while one released at 300 ms only finishes the drag.
                        if (eventTime <= clickTimeout) {
                            // 点击事件
                            FloatWindow.get().updateX((FloatWindow.get().getX() + event.rawX - lastRawX).toInt())
                            FloatWindow.get().updateY((FloatWindow.get().getY() + event.rawY - lastRawY).toInt())
                            clickListener.onClick(view)
                        } else {
                            // 拖动结束
                            val dx = event.rawX - lastRawX
                            val dy = event.rawY - lastRawY
                            val newX = (FloatWindow.get().getX() + dx).toInt()
                            val newY = (FloatWindow.get().getY() + dy).toInt()
                            FloatWindow.get().updateX(newX)
                            FloatWindow.get().updateY(newY)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.d("RecordingFloatWindow", "onTouch: ACTION_MOVE")
                        val rawX = event.rawX
                        val rawY = event.rawY
                        // Example: lastRawX 100 and rawX 130 move the window 30 px right, and
                        // lastRawX becomes 130 for the next event.
                        val dx = rawX - lastRawX
                        val dy = rawY - lastRawY
                        lastRawX = rawX
                        lastRawY = rawY
                        val newX = (FloatWindow.get().getX() + dx).toInt()
                        val newY = (FloatWindow.get().getY() + dy).toInt()
                        FloatWindow.get().updateX(newX)
                        FloatWindow.get().updateY(newY)
                    }
                }
            }
            // Returning true consumes every event, so the view's own click handling never runs and
            // clicks happen only through the call above.
            return true
        }
    }
}
