/*
 * Runs after a location request on the phone-recording start page. It hides the loading indicator,
 * then checks the app-wide current location. Only a location with a non-empty address refreshes
 * the page's location and creates the pending task, carrying the flag given at construction;
 * otherwise a toast is shown and nothing further happens.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;
import com.tencent.map.geolocation.TencentLocation;

/**
 * @classDesc 类描述：开启录音页面 runnable
 */
public final class LocationCheckRunnable2 implements Runnable {
    public final StartPhoneRecordingActivity activity;
    public final boolean startRecording;

    @Override
    public final void run() {
        StartPhoneRecordingActivity activity = this.activity;
        boolean startRecording = this.startRecording;
        // Loading is hidden before the check, so it is cleared on both the success and the failure
        // branch.
        activity.showLoading(false);
        TencentLocation location = FzApp.getInstance().getCurrentLocation();
        // A null location and a location whose address is null or empty both take the toast
        // branch, since TextUtils.isEmpty treats null as empty.
        if (location != null && !TextUtils.isEmpty(location.getAddress())) {
            activity.refreshLocation();
            activity.createPendingTask(startRecording);
        } else {
            b.z.AppHelper.showToast("\u83b7\u53d6\u5730\u5740\u4fe1\u606f\u5931\u8d25,\u8bf7\u786e\u5b9a\u5df2\u6388\u6743\u4f4d\u7f6e\u6743\u9650");
        }
    }

    public LocationCheckRunnable2(StartPhoneRecordingActivity activity, boolean startRecording) {
        this.activity = activity;
        this.startRecording = startRecording;
    }
}
