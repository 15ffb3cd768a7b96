/*
 * Plays a video from a path on a SurfaceView, with an overlay holding a seek bar, elapsed and
 * total time labels and a loading spinner. initView builds both layers and registers a surface
 * callback, and each surface change calls prepare. prepare discards any previous player, creates a
 * new IjkMediaPlayer, wires its listeners and starts asynchronous preparation. When preparation
 * finishes, the surface is resized to the video's aspect ratio, the seek bar range and total time
 * are set, a progress timer starts and the VideoViewCallback is told. Dragging the seek bar seeks
 * the current player.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;

import app.ui.clicklisteners.VideoProgressTimer;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    public SurfaceView surfaceView;
    /**
     * Null until the first prepare call, and replaced by a fresh player on each later call.
     */
    public IMediaPlayer mediaPlayer = null;
    /**
     * Empty until setPath is called; prepare hands it to the player as the data source.
     */
    public String path = "";
    public TextView currTimeView;
    public TextView totalTimeView;
    public SeekBar seekBar;
    public CountDownTimer countDownTimer;
    public Context context;
    public ProgressBar loadingView;
    public PlayerListener playerListener;
    /**
     * Optional; each call into it in this class is guarded by a null check.
     */
    public VideoViewCallback callback;

    public interface VideoViewCallback {
        void onVideoPrepared();

        void onVideoPause();

        void onVideoStart();

        void onVideComplete();
    }

    /**
     * Lets a caller supply prepared, completion and error handling in one object; prepare installs
     * it for prepared and error events only, and setListener installs it for prepared events.
     */
    public static abstract class PlayerListener implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    }

    /**
     * 拖动进度条
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        //宣布停止拖动状态
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek bar's max is the duration in milliseconds (set in onPrepared), so its
            // progress is passed straight through as a millisecond position.
            mediaPlayer.seekTo(seekBar.getProgress());
        }

        //进行拖动的状态
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean from) {
        }
    };

    public IjkVideoView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 将毫秒数转成时间格式[h:]mm:ss
     *
     * @param mss 毫秒数
     * @return 格式化后的时间
     */
    public static String formatTime(long mss) {

        // Hours are taken modulo one day, so 25 hours (90,000,000 ms) gives hours 1; minutes and
        // seconds are the remainders below one hour and one minute.
        long hours = mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
        long seconds = ((mss % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60) / 1000;

        StringBuffer buffer = new StringBuffer();
        // Example: 3,723,000 ms gives hours 1, minutes 2, seconds 3 and the string 1:2:03; minutes
        // are written as 00 only when zero, and 65,000 ms gives 1:05.
        if (hours > 0) {
            buffer.append(hours).append(":");
        }
        if (minutes > 0) {
            buffer.append(minutes).append(":");
        } else {
            buffer.append("00:");
        }
        if (seconds < 10) {
            buffer.append("0");
        }
        buffer.append(seconds);
        return buffer.toString();
    }

    public final void initView(Context context) {
        this.context = context;
        setFocusable(true);
        //1.初始化视频播放控件
        View videoView = LayoutInflater.from(getContext()).inflate(R.layout.video_play_view, null);
        surfaceView = videoView.findViewById(R.id.vp_surface_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Playback is driven from this callback: prepare runs from surfaceChanged, not from
        // initView.
        surfaceHolder.addCallback(new SurfaceCallback());
        addView(videoView);

        //2.初始化视频控制器控件 [主要是进度条和加载动画]
        View ctrl = LayoutInflater.from(this.context).inflate(R.layout.video_ctrl, this, false);
        // -1 is MATCH_PARENT for both dimensions, so the controls cover the whole video layer
        // added before them.
        ctrl.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        this.seekBar = ctrl.findViewById(R.id.ap_progress);
        this.totalTimeView = ctrl.findViewById(R.id.total_tv);
        this.currTimeView = ctrl.findViewById(R.id.curr_tv);
        this.loadingView = ctrl.findViewById(R.id.vc_loading);
        this.seekBar.setOnSeekBarChangeListener(seekBarListener);
        addView(ctrl);
    }

    /**
     * 创建MediaPlayer并播放视频
     */
    public final void prepare() {
        loadingView.setVisibility(View.VISIBLE);
        // Stop and release the previous player so its native resources are freed before the field
        // is overwritten.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        this.mediaPlayer = new IjkMediaPlayer();

        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                loadingView.setVisibility(View.GONE);
                int sw = surfaceView.getWidth();
                int sh = surfaceView.getHeight();
                int vw = mediaPlayer.getVideoWidth();
                int vh = mediaPlayer.getVideoHeight();
                // The cast requires the surface view's parent in video_play_view to be a
                // ConstraintLayout.
                ConstraintLayout.LayoutParams layoutLP = (ConstraintLayout.LayoutParams) surfaceView.getLayoutParams();
                // Compare aspect ratios: a 1920x1080 video (1.78) on a 1080x1920 surface (0.56) is
                // relatively wider, so height is zeroed and ConstraintLayout derives it from the
                // width and the ratio set below; otherwise the width is derived.
                if (vw / (float) vh > sw / (float) sh) {
                    layoutLP.height = 0;
                } else {
                    layoutLP.width = 0;
                }
                layoutLP.dimensionRatio = mediaPlayer.getVideoWidth() + ":" + mediaPlayer.getVideoHeight();
                surfaceView.setLayoutParams(layoutLP);

                Log.d("debug",
                        "onPrepared w:h = " + mediaPlayer.getVideoWidth() + ":" + mediaPlayer.getVideoHeight());
                // Duration is in milliseconds and becomes the seek bar's max, matching the
                // position passed to seekTo.
                float total = (float) mediaPlayer.getDuration();
                seekBar.setMax((int) total);
                totalTimeView.setText(formatTime(mediaPlayer.getDuration()));
                // Cancel the timer from an earlier preparation so it does not keep ticking next to
                // the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The timer gets this view and runs for up to three hours with a tick every
                // second.
                countDownTimer = new VideoProgressTimer(IjkVideoView.this, 3 * 3600 * 1000, 1000);
                countDownTimer.start();
                if (null != callback) {
                    callback.onVideoPrepared();
                }
            }
        });
        // Completion always goes to this default; its error handling applies only when no
        // PlayerListener is set.
        PlayerListener defaultListener = new PlayerListener() {
            @Override
            public void onCompletion(IMediaPlayer imp) {
                if (null != callback) {
                    callback.onVideComplete();
                }
            }

            @Override
            public boolean onError(IMediaPlayer imp, int what, int extra) {
                loadingView.setVisibility(View.GONE);
                ToastUtils.showShort(what + ", " + extra);
                // Returning false reports the error as not handled.
                return false;
            }

            @Override
            public void onPrepared(IMediaPlayer mp) {

            }
        };
        mediaPlayer.setOnErrorListener(defaultListener);
        mediaPlayer.setOnCompletionListener(defaultListener);
        // A caller's listener replaces the built-in prepared listener above, so the layout, seek
        // bar and timer setup then does not run; it also replaces the default error handler, while
        // completion stays with the default.
        if (playerListener != null) {
            mediaPlayer.setOnPreparedListener(playerListener);
            mediaPlayer.setOnErrorListener(playerListener);
        }
        // A failed data source is logged and playback is not started.
        try {
            mediaPlayer.setDataSource(this.path);
        } catch (IOException e) {
            e.printStackTrace();
            loadingView.setVisibility(View.GONE);
            return;
        }

        // Bind output to the surface holder before preparing so decoded frames have somewhere to
        // render.
        mediaPlayer.setDisplay(surfaceView.getHolder());//设置显示
        mediaPlayer.prepareAsync();//播放
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {
            // Every size or format change rebuilds the player, so the playback position is not
            // carried over.
            prepare();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        }
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public IMediaPlayer getmMediaPlayer() {
        return this.mediaPlayer;
    }

    public void setCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Applied to a live player at once, but only for prepared events; the error listener is
     * swapped on the next prepare.
     */
    public void setListener(PlayerListener listener) {
        this.playerListener = listener;
        if (this.mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(listener);
        }
    }

    public void setPath(String path) {
        // The first path set on a view with an empty path is only stored, leaving playback to
        // start when the surface reports its size; any later call restarts playback with the new
        // path at once.
        if (TextUtils.equals("", this.path)) {
            this.path = path;
        } else {
            this.path = path;
            prepare();
        }
    }
}
