/*
 * Sends the signed-in user's id to the device-info report endpoint from a worker thread, blocks
 * until the first response arrives, and only logs the outcome.
 */
package app.mvp.presenter;

import android.util.Log;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.req.ReportDeviceInfoReq;

import app.network.ApiClient;

public class ReportDeviceInfoTask implements Runnable {

    public final int userId;

    public ReportDeviceInfoTask(WxBindPresenter presenter, int id) {
        this.userId = id;
    }

    // runs on a background executor and waits for the result
    @Override
    public void run() {
        try {
            // blockingFirst waits on the calling thread, so this task must not run on the main
            // thread. Any exception is caught and logged here rather than passed to the executor.
            CommonResult result = ApiClient.ApiClientHolder.INSTANCE.api.reportDeviceInfo(
                    new ReportDeviceInfoReq(userId))
                    .blockingFirst();

            // A response without the success flag is neither logged nor reported.
            if (result.isSuccess()) {
                Log.d(WxBindPresenter.TAG, "reportDeviceInfo: success");
            }
        } catch (Exception e) {
            Log.e(WxBindPresenter.TAG, "reportDeviceInfo: failed", e);
        }
    }
}
