/*
 * Drives the home screen: checks for an app upgrade, refreshes the cached user info, submits or
 * uploads a recorded phone screen video, and reports device info. Each request runs on the io
 * scheduler, is observed on the main thread and registers its subscription through addDisposable,
 * so detachView cancels pending work. User info is stored in FzApp. The device report is guarded
 * by an SPUtils flag that is set only after the server confirms it.
 */
package app.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.req.ReportDeviceInfoReq;
import com.alrelio.cloud.bean.req.SubmitPhoneRecordReq;
import com.alrelio.cloud.bean.rsp.GetAppUpgradeRsp;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.task.PendingTask;
import com.alrelio.cloud.ui.activity.UpdateApkActivity;
import com.alrelio.cloud.ui.mvp.contract.HomeContract;

import app.network.ApiClient;
import app.network.ErrorHandlingObserver;
import app.upload.UploadWorker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getAppUpgradeInfo() {

        // The same constant is sent to the server and compared with versionNumber below, so both
        // must change together.
        ApiClient.ApiClientHolder.INSTANCE.api.getAppUpgrade(2022060620, b.z.AppHelper.channel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {
                    // Upgrade check failures are ignored without telling the user.
                    @Override
                    public void showError(String msg) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        GetAppUpgradeRsp rsp = (GetAppUpgradeRsp) o;
                        if (rsp.success) {
                            GetAppUpgradeRsp.DataDTO data = rsp.data;
                            // The update screen opens only for a non-null data whose version
                            // number is strictly greater than the constant; a number equal to it
                            // does nothing. The view is cast to Context, so it must be one.
                            if (data != null && data.versionNumber > 2022060620) {
                                UpdateApkActivity.Companion.startUpdate((Context) view, data, false);
                            }
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Without a login the request is skipped and the view is left unchanged.
        if (!b.z.AppHelper.isLoggedIn()) {
            return;
        }
        ApiClient.ApiClientHolder.INSTANCE.api.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {

                    @Override
                    public void showError(String msg) {
                        b.z.AppHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        UserInfoRsp rsp = (UserInfoRsp) o;
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            // FzApp is updated before the view is notified, so the view already
                            // sees the new data when handleUserInfoChange runs.
                            FzApp.getInstance().setUserInfo(rsp.getData());
                            view.handleUserInfoChange();
                        } else {
                            b.z.AppHelper.showToast(rsp.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }
                });
    }

    /**
     * 提交手机录屏数据
     */
    @Override
    public void submitPhoneScreenRecording(PendingTask task, int videoType) {
        if (task == null) {
            return;
        }
        // There are three cases. A paid task goes straight to UploadWorker with its evidence id.
        // An unpaid task with an evidence id of 0 or less is first submitted to the server. An
        // unpaid task that already has an id does nothing here.
        if (task.hasPaid()) {
            UploadWorker.UploadStarter.start(task.evidenceId);
        } else if (task.evidenceId <= 0) {
            long duration = b.z.AppHelper.durationSeconds(task.videoPath);
            // The free flag is true only for a task with free == 1 and a duration of at most 600.
            // For example, 600 gives true and 601 gives false, and any task with another free
            // value sends false.
            SubmitPhoneRecordReq req = new SubmitPhoneRecordReq(task.desc, task.address,
                    task.name, duration, videoType, task.free == 1 && duration <= 600,
                    task.latitude, task.longitude);
            ApiClient.ApiClientHolder.INSTANCE.api.submitPhoneRecord(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingObserver() {

                        @Override
                        public void showError(String msg) {
                            view.showLoadingView(false);
                            b.z.AppHelper.showToast(msg);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            SubmitEvidenceRsp rsp = (SubmitEvidenceRsp) o;
                            view.showLoadingView(false);
                            // The view receives both the task and the response; the loading view
                            // is hidden on success and on error alike.
                            view.handleSubmitEvidenceRsp(task, rsp);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }
                    });

        }
    }


    public void reportDeviceInfo() {

        SPUtils spUtils = SPUtils.getInstance();
        boolean reported = spUtils.getBoolean("key_report_device_info", false); // default = false = 未上报
        // Once the flag is set, later calls return without any request.
        if (reported) {
            return;
        }
        UserInfoRsp.Data userInfo = FzApp.getInstance().getUserInfo();
        // Without cached user info the report is sent with user id 0.
        ApiClient.ApiClientHolder.INSTANCE.api
                .reportDeviceInfo(new ReportDeviceInfoReq(userInfo != null ? userInfo.getId() : 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {
                    // Failures are silent and leave the flag unset, so the next call sends the
                    // report again.
                    @Override
                    public void showError(String msg) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        CommonResult rsp = (CommonResult) o;
                        if (rsp.isSuccess()) {
                            SPUtils.getInstance().put("key_report_device_info", true);
                        }
                    }
                });
    }

}
