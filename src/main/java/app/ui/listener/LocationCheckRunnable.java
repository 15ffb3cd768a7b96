/*
 * Decides, once run, whether CreateVideoRecordingActivity may go on to create a recording task.
 * The decision rests on the current location held by FzApp.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity;
import com.tencent.map.geolocation.TencentLocation;

import b.z.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCheckRunnable implements Runnable {
    public final CreateVideoRecordingActivity activity;

    public LocationCheckRunnable(CreateVideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CreateVideoRecordingActivity activity = this.activity;
        int unsetCode = CreateVideoRecordingActivity.UNSET_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The loading state is cleared first, so it goes away on both the failure path and the
        // success path.
        activity.showLoading(false);

        TencentLocation tencentLocation = FzApp.getInstance().getCurrentLocation();
        // A null location and one with a null or empty address both show the failure toast. Only a
        // non-empty address leads to refreshLocation and then createRecordingTask.
        if (tencentLocation == null || TextUtils.isEmpty(tencentLocation.getAddress())) {
            AppHelper.showToast("获取地址信息失败,请确定已授权位置权限");
        } else {
            activity.refreshLocation();
            activity.createRecordingTask();
        }
    }
}
