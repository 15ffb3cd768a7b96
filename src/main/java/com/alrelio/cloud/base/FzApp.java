/*
 * Application subclass that starts shared libraries when the process starts and keeps app-wide
 * state. onCreate stores the singleton behind the static accessors, sets up utility, analytics,
 * media-player and file-logging libraries, and registers itself for activity lifecycle callbacks
 * and for foreground and background changes. Activity counts drive location: the first created
 * activity starts Tencent location updates, and destroying the last one removes them, while
 * onLocationChanged caches each good fix. User info is stored in SharedPreferences as JSON and
 * mirrored in a field, and foreground changes hide or show the recording float window.
 */
package com.alrelio.cloud.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.interfaces.OnRecordingStateChangeListener;
import com.alrelio.cloud.util.ForegroundCallbacks;
import com.google.gson.Gson;
import com.hbisoft.hbrecorder.HBRecorder;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.umeng.commonsdk.UMConfigure;
import com.yhao.floatwindow.FloatWindow;

import b.z.AppHelper;
import app.base.Event;
import app.base.task.CountSource;
import app.base.task.ScreenRecorder;
import app.ui.clicklisteners.RecordingFloatWindow;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Also acts as the location listener passed to requestLocationUpdates, so every fix arrives in
 * onLocationChanged on this object.
 */
public class FzApp extends Application implements TencentLocationListener, Application.ActivityLifecycleCallbacks,
        ForegroundCallbacks.Listener {
    public static final String TAG = FzApp.class.getSimpleName();
    /**
     * Set at the start of onCreate; before that the static accessors return null and getAppContext
     * throws a NullPointerException.
     */
    public static FzApp instance;

    /**
     * Created lazily by getExecutor as a single-thread executor, so tasks given to it run one at a
     * time in submission order.
     */
    public ExecutorService executor;

    /**
     * Null until initLocationManager runs; while null, startLocationUpdates returns at once and
     * getCurrentLocation can only return the cached fix.
     */
    public TencentLocationManager locationManager;
    /**
     * Last successful fix from onLocationChanged, null until the first one arrives; failed fixes
     * never overwrite it.
     */
    public TencentLocation location;

    /**
     * getScreenRecordState reports its count(), and stopScreenRecording casts it to ScreenRecorder
     * to reach the recorder and its state listener.
     */
    public CountSource screenRecorder;
    /**
     * In-memory copy of the stored user JSON, filled lazily by getUserInfo or directly by
     * setUserInfo.
     */
    public UserInfoRsp.Data userInfo;

    /**
     * Activities created and not yet destroyed; it never goes below zero.
     */
    public int activityCount;
    /**
     * Activities currently resumed; onActivityPaused stops it at zero, so an extra pause cannot
     * make it negative.
     */
    public int resumedCount;

    /**
     * Read by onBecameBackground to decide whether to show the recording float window.
     */
    public boolean recordingActive;

    private static final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    public static synchronized FzApp getInstance() {
        return instance;
    }

    public static synchronized Application getApplicationInstance() {
        return instance;
    }

    public static synchronized Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so that code reached from the calls below can already use the
        // static accessors.
        synchronized (this) {
            instance = this;
        }

        Utils.init(this);
        UMConfigure.setLogEnabled(false);
        // Pre-initialisation runs on every start, but the full analytics init only runs when the
        // stored agreement flag is true, and then on the executor thread instead of the main
        // thread.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppHelper.channel());

        if (SPUtils.getInstance().getBoolean("key_agreement")) {
            getExecutor().execute(this::initUmeng);
        }

        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        registerActivityLifecycleCallbacks(this);
        // The ForegroundCallbacks instance is shared static state, so it is created and registered
        // only if it does not exist yet, and this app is then added to its listeners.
        if (ForegroundCallbacks.instance == null) {
            registerActivityLifecycleCallbacks(ForegroundCallbacks.instance = new ForegroundCallbacks());
        }
        ForegroundCallbacks.instance.listeners.add(this);

        // Entries written with LogUtils.file go to files prefixed FzLog in the external cache
        // directory and are kept for seven days; console output from LogUtils is off.
        LogUtils.getConfig().setLog2FileSwitch(true)
                .setSaveDays(7)
                .setFilePrefix("FzLog")
                .setConsoleSwitch(false)
                .setDir(getExternalCacheDir());
    }

    /**
     * Prefers the cached fix; only when none has arrived and the manager exists does it fall back
     * to the manager's last known location, which may also be null.
     */
    public TencentLocation getCurrentLocation() {
        if (locationManager == null) {
            return location;
        }
        if (location == null) {
            return locationManager.getLastKnownLocation();
        }
        return location;
    }

    public int getScreenRecordState() {
        if (screenRecorder == null) {
            return 0;
        }
        return screenRecorder.count();
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Returns null whenever AppHelper.isLoggedIn() is false, whatever is cached. Otherwise it parses the stored
     * JSON once and caches it. On a parse failure it returns the cached value, which is still
     * null.
     */
    public UserInfoRsp.Data getUserInfo() {
        if (!AppHelper.isLoggedIn()) {
            return null;
        }
        try {
            if (userInfo == null) {
                String json = SPUtils.getInstance().getString("key_user_info");
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                userInfo = new Gson().fromJson(json, UserInfoRsp.Data.class);
            }
            return userInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public void initLocationManager() {
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(this);
        }
    }

    public void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppHelper.channel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Loads the stored user first if the cache is empty, then is true only for a logged-in user
     * whose auth status is 1.
     */
    public boolean isAuthenticated() {
        if (!AppHelper.isLoggedIn()) {
            return false;
        }
        if (userInfo == null) {
            getUserInfo();
        }
        return userInfo != null && userInfo.getAuthStatus() == 1;
    }

    /**
     * Polls every 10,000 ms once the current fix has an address and every 5,000 ms otherwise; at
     * startup no fix exists yet, so the 5,000 ms rate is used.
     */
    public void requestLocation() {
        TencentLocation location = getCurrentLocation();
        if (location != null && !TextUtils.isEmpty(location.getAddress())) {
            startLocationUpdates(10 * 1000L);
        } else {
            startLocationUpdates(5 * 1000L);
        }
    }

    /**
     * Requests detail down to administrative area, with GPS and indoor mode allowed, and results
     * go to this object's onLocationChanged.
     */
    public final void startLocationUpdates(long interval) {
        if (locationManager == null) {
            return;
        }
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(interval);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        request.setAllowGPS(true);
        request.setIndoorLocationMode(true);
        locationManager.requestLocationUpdates(request, this);
    }

    /**
     * Null removes the stored JSON, any other value is saved as JSON; the field is set in both
     * cases, even when serialising throws.
     */
    public void setUserInfo(UserInfoRsp.Data userInfo) {
        if (userInfo == null) {
            SPUtils.getInstance().remove("key_user_info");
        } else {
            try {
                SPUtils.getInstance().put("key_user_info",
                        new Gson().toJson(userInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.userInfo = userInfo;
    }

    /**
     * Stops the underlying recorder if there is one, then tells the state listener; nothing
     * happens when no recorder is set.
     */
    public void stopScreenRecording() {
        if (screenRecorder != null) {
            ScreenRecorder recorder = (ScreenRecorder) screenRecorder;
            HBRecorder hbRecorder = recorder.recorder;
            if (hbRecorder != null) {
                hbRecorder.stopScreenRecording();
            }
            OnRecordingStateChangeListener stateListener = recorder.stateListener;
            if (stateListener != null) {
                stateListener.onStateChange();
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // A failed fix is logged and dropped, so the previous location stays in place.
        if (error != TencentLocation.ERROR_OK) {
            Log.d(TAG, "onLocationChanged: error " + error + " " + reason);
            return;
        }
        // The check runs before the field is set, so an Event with code 322 is posted only for the
        // first good fix.
        if (this.location == null) {
            EventBus.getDefault().post(new Event(322));
        }
        this.location = location;
        Log.d(TAG, "onLocationChanged: " + location.getAddress());
        Log.d(TAG, "onLocationChanged: " + location.getName());
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        Log.d(TAG, "onStatusUpdate: " + name);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: " + activity.getLocalClassName());
        LogUtils.file(TAG, "onActivityCreated: " + activity.getLocalClassName());
        // The first activity of the process, or the first after all were destroyed, starts
        // location requests.
        if (activityCount == 0) {
            requestLocation();
        }
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "onActivityStarted: " + activity.getLocalClassName());
        LogUtils.file(TAG, "onActivityStarted: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "onActivityResumed: " + activity.getLocalClassName());
        LogUtils.file(TAG, "onActivityResumed: " + activity.getLocalClassName());
        resumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "onActivityPaused: " + activity.getLocalClassName());
        LogUtils.file(TAG, "onActivityPaused: " + activity.getLocalClassName());
        if (resumedCount > 0) {
            resumedCount--;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "onActivityStopped: " + activity.getLocalClassName());
        LogUtils.file(TAG, "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
        LogUtils.file(TAG, "onActivityDestroyed: " + activity.getLocalClassName());
        if (activityCount > 0) {
            activityCount--;
        }
        // With no activities left, location updates stop until a new activity is created and
        // requestLocation runs again.
        if (activityCount <= 0 && locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onBecameForeground() {
        // Hidden rather than removed in the foreground. onBecameBackground shows it again only
        // while recordingActive is true. No window exists before the first recording.
        View view = FloatWindow.get() == null ? null : FloatWindow.get().getView();
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        Log.d(TAG, "onBecameForeground: ");
    }

    @Override
    public void onBecameBackground() {
        // While no recording is active, leaving the foreground leaves the hidden window as it is.
        if (recordingActive) {
            RecordingFloatWindow.getInstance().showFloatWindow();
        }
    }

}
