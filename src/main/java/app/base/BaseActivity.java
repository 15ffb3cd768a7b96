/*
 * Provides the shared base for the app's screens: onCreate sets the layout, installs a
 * keyboard-hiding touch listener on the window, applies the status-bar colour, then calls the
 * subclass hooks initView, initData and initPresenter in that order. Rx subscriptions gather in
 * one lazily created CompositeDisposable, which is disposed when the loading dialog is cancelled
 * or the activity is destroyed. It also requests location permission, receives the screen-capture
 * grant that starts or resumes app-wide recording, shows a single tagged DialogFragment and shows
 * or hides a loading dialog from any thread.
 */
package app.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.view.LoadingDialog;
import com.hbisoft.hbrecorder.HBRecorder;
import com.alrelio.cloud.R;

import app.base.task.ScreenRecorder;
import app.ui.clicklisteners.RecordingFloatWindow;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogInterface.OnCancelListener {

    public static final String TAG = BaseActivity.class.getSimpleName();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initPresenter();

    /**
     * Stays null until the first addDisposable call; onCancel and onDestroy dispose it and set it
     * back to null, so a later addDisposable starts a new container instead of adding to a
     * disposed one, which would dispose the new subscription at once.
     */
    public CompositeDisposable disposables;
    public void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable(); // lazy init
        }

        disposables.add(d);
    }

    public void applyDefaultStatusBar() {
        setStatusBarTheme(false);
    }

    public void setStatusBarTheme(boolean darkTheme) {
        // A dark theme passes 0, a fully transparent colour; otherwise the colorPrimary resource
        // is used.
        setStatusBarColor2(darkTheme ? 0 : getResources().getColor(R.color.colorPrimary));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor2(int color) {
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        // Light status-bar mode, with dark icons, is enabled only for exactly opaque white
        // (0xFFFFFFFF); every other colour, including 0 from the dark theme, turns it off.
        boolean isDarkColor = color == 0xFFFFFFFF;
        BarUtils.setStatusBarLightMode(this, isDarkColor);
    }

    /**
     * 沉浸式全屏，状态栏透明
     */
    public void setImmersiveStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The sticky immersive flags hide the status and navigation bars while the layout flags
        // let content run under them, so the transparent status bar set next shows the content
        // behind it.
        int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setFullscreenLayout() {
        View decor = getWindow().getDecorView();
        // ORs the flag into the current visibility bits so flags set earlier, such as those from
        // setImmersiveStatusBar, are kept.
        if(decor != null) decor.setSystemUiVisibility(
                decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass returning 0 skips setContentView and may set its content itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }

        View activityFg = getWindow().getDecorView();
        // The shared listener hides the soft keyboard on each touch-down that reaches the window's
        // root view.
        if(activityFg != null) activityFg.setOnTouchListener(HideKeyboardOnTouch.INSTANCE);

        applyDefaultStatusBar();

        // initPresenter runs last, so in BasePresenterActivity the presenter field is still null
        // inside initView and initData.
        initView();
        initData();
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Toolbar up navigation acts as back; the item is still passed on to super, whose
            // result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void requestLocationPermission() {
        // Holding either fine or coarse location is enough to start location services directly;
        // only when neither is held is the permission path below taken.
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startAppServices();
        } else {
            String[] fullPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            String[] fullPermissionsQ = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
            // Whole days since the previously stored time, by integer division of milliseconds: 36
            // hours is 129600000 ms, and 129600000 / 1000 / 60 / 60 / 24 gives 1.
            long delay = (System.currentTimeMillis() -
                    SPUtils.getInstance().getLong("key_last_request_location_time")) / 1000 / 60 / 60 / 24;
            // Stored after delay is read, so the next call measures from this request.
            SPUtils.getInstance().put("key_last_request_location_time", System.currentTimeMillis());

            boolean isMoreThanAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            // From Android Q onward background location is asked for together with coarse and
            // fine; below Q only the two foreground permissions are used.
            String[] permissionsOnce = isMoreThanAndroidQ ? fullPermissionsQ : fullPermissions;
            if (PermissionUtils.isGranted(permissionsOnce)) {
                Log.d(TAG, "requirePermission: granted");
            } else {
                // The result comes back through onRequestPermissionsResult with request code 405,
                // which forwards it to EasyPermissions.
                pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "需要定位信息用于获取文件取证地址信息，拒绝后降低来源准确性", 405, permissionsOnce);
            }
        }
    }

    public void startAppServices() {
        FzApp.getInstance().initLocationManager();
        FzApp.getInstance().requestLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 录屏授权返回
            case 375:
                if (resultCode == RESULT_OK) {
                    FzApp app = FzApp.getInstance();
                    // One recorder is stored app-wide and reused while it records or is paused;
                    // otherwise a new one is made for this activity. Its listener is set only when
                    // it is created.
                    if (app.screenRecorder == null || app.screenRecorder.count() == 0) {
                        ScreenRecorder recorder = new ScreenRecorder(this);
                        app.screenRecorder = recorder;
                        recorder.stateListener = RecordingFloatWindow.getInstance();
                    }
                    // The grant's intent and result code are stored on the recorder, and recording
                    // is started or resumed, only when count() is neither 1 nor 2.
                    if (app.screenRecorder.count() != 2 && app.screenRecorder.count() != 1) {
                        ScreenRecorder recorder = (ScreenRecorder) app.screenRecorder;
                        recorder.intent = data;
                        recorder.resultCode = resultCode;
                        HBRecorder hbRecorder = recorder.recorder;
                        // Nothing happens while HBRecorder is busy; a paused session is resumed,
                        // otherwise a new recording starts with the stored intent, result code and
                        // the recorder's activity, each checked for null first.
                        if (!hbRecorder.isBusyRecording()) {
                            if (hbRecorder.isRecordingPaused()) {
                                hbRecorder.resumeScreenRecording();
                            } else {
                                Intent resultData = recorder.intent;
                                if (resultData != null) {
                                    Integer code = recorder.resultCode;
                                    if (code != null) {
                                        HBRecorder startRecorder = recorder.recorder;
                                        if (startRecorder != null) {
                                            startRecorder.startScreenRecording(resultData, code, recorder.activity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only after a granted capture request, the whole task goes to the background
                    // and this activity finishes, unless it is HomeActivity (compared by canonical
                    // class name), which stays alive.
                    moveTaskToBack(true);
                    if(!HomeActivity.class.getCanonicalName().equals(this.getClass().getCanonicalName()))
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what completes the requestPermissions call made in
        // requestLocationPermission.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * 显示 {@link DialogFragment}，先移除已有的同 tag 对话框
     *
     * @param dialog 要显示的对话框
     * @return 传入的 dialog
     */
    public DialogFragment showDialogFragment(DialogFragment dialog) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every dialog shown here uses the one tag "dialog", so at most one such dialog is kept;
        // the earlier one is removed in the same transaction as the new one is added.
        Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Container id 0 adds the fragment without placing it in any view, as DialogFragment shows
        // its own window; commit() schedules the transaction rather than running it at once.
        ft.add(0, dialog, "dialog");
        ft.commit();
        return dialog;
    }

    public LoadingDialog loadingDialog;

    /**
     * 显示/隐藏加载中
     */
    public void showLoading(boolean isLoading) {
        // Dialog calls must run on the main thread, so calls from other threads are posted through
        // runOnUiThread; the dialog is cancelable by back and shows an empty message.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            updateLoadingDialog(isLoading,true,"");
        } else {
            // 非主线程，需要将其切换到主线程执行
            runOnUiThread(() -> updateLoadingDialog(isLoading,true,""));
        }
    }

    public void updateLoadingDialog(boolean isLoading, boolean isDismissOutTouch, String msg) {
        // Showing a dialog on a finishing or destroyed activity fails, so both show and hide are
        // skipped then.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (isLoading) {
            // Unlike BaseFragment.showLoading, a dialog already on screen is dismissed and
            // replaced by a new one rather than kept.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog.Builder(this)
                    .message(msg)
                    .build(R.layout.layout_loading_dialog);
            // The cancel listener is cleared before show and set to this activity only afterwards;
            // cancelling the dialog then calls onCancel, which disposes the pending subscriptions,
            // while a plain dismiss does not.
            loadingDialog.setOnCancelListener(null);

            loadingDialog.show();
            // A touch outside never closes the dialog; isDismissOutTouch only decides whether the
            // back key may cancel it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(isDismissOutTouch);
            loadingDialog.setOnCancelListener(this);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.setOnCancelListener(null);
                loadingDialog = null;
            }
        }
    }

    /**
     * 取消加载框时释放 {@link #disposables}
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the loading dialog ends all subscriptions added through addDisposable;
        // BasePresenterActivity overrides this to dispose the presenter's as well.
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
    }

    /**
     * 释放内存中的引用对象
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then subscriptions are disposed so no callback reaches the
        // destroyed activity.
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
    }
}
