/*
 * Reports device info for one user id on whichever thread runs it, blocking until the server
 * answers. A success is logged at debug level, and any exception is logged as an error instead of
 * being thrown.
 */
package app.mvp.presenter;

import android.util.Log;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.req.ReportDeviceInfoReq;

import app.network.ApiClient;

public class DeviceInfoReporter implements Runnable {

    public final int userId;

    public DeviceInfoReporter(LogInPresenter presenter, int userId) {
        this.userId = userId;
    }

    @Override
    public void run() {
        try {
            CommonResult rsp = ApiClient.ApiClientHolder.INSTANCE.api
                    .reportDeviceInfo(new ReportDeviceInfoReq(userId))
                    .blockingFirst();
            if (rsp.isSuccess()) {
                Log.d(LogInPresenter.TAG, "reportDeviceInfo: success");
            }
        } catch (Exception e) {
            Log.e(LogInPresenter.TAG, "reportDeviceInfo: failed", e);
        }
    }

}
