/*
 * Drives sign-in from a WeChat login code, with a phone-binding step for accounts that have no app
 * token yet. wxLogin either completes sign-in directly or asks the view to start binding. Binding
 * uses sendSms to request a code and bindWx to submit it, and their replies go to SendSmsObserver
 * and WxBindObserver. Both successful paths end in loadUserInfo, which stores the user in FzApp,
 * queues a background device report, and gives the view the final login result. Each request runs
 * on the io scheduler, is observed on the main thread, and registers its subscription through
 * addDisposable.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.bean.req.WxBindReq;
import com.alrelio.cloud.bean.rsp.LogInRsp;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.bean.rsp.WxLoginRsp;
import com.alrelio.cloud.ui.mvp.contract.WxBindContract;

import app.base.Event;
import app.network.ApiClient;
import app.network.ErrorHandlingObserver;
import b.z.AppHelper;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WxBindPresenter extends BasePresenter<WxBindContract.View>
        implements WxBindContract.Presenter {
    /**
     * Log tag, also used by ReportDeviceInfoTask.
     */
    public static final String TAG = "q";

    @Override
    public void sendSms(String phoneNumber) {
        view.showLoadingView(true);
        // The fixed "LOGIN_OR_REGISTER" value is sent with every SMS request from this presenter.
        // The reply, including hiding the loading view, is handled by SendSmsObserver.
        ApiClient.ApiClientHolder.INSTANCE.api
                .sendSms(phoneNumber, "LOGIN_OR_REGISTER")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendSmsObserver(this));
    }

    @Override
    public void wxLogin(String wxLoginCode) {
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api
                .wxLogin(wxLoginCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ErrorHandlingObserver<WxLoginRsp>() {

                            @Override
                            public void showError(String errorMsg) {
                                view.showLoadingView(false);
                                AppHelper.showToast(errorMsg);
                            }

                            @Override
                            public void onSuccess(WxLoginRsp wxLoginRsp) {
                                if (wxLoginRsp.isSuccess()) {
                                    String appToken = wxLoginRsp.getData().getAppToken();
                                    // no token yet: the account still has to be bound
                                    if (appToken.isEmpty()) {
                                        // The view receives the whole WxLoginRsp and takes over
                                        // the binding step; no user info is loaded on this branch.
                                        view.wxBind(wxLoginRsp);
                                    } else {
                                        LogInRsp logInRsp = new LogInRsp(wxLoginRsp.getData().getAppToken());
                                        logInRsp.code = wxLoginRsp.code;
                                        logInRsp.message = wxLoginRsp.message;
                                        logInRsp.success = wxLoginRsp.success;
                                        // The token is saved before loadUserInfo runs. getUserInfo
                                        // is called with no arguments.
                                        SPUtils.getInstance().put("key_token", logInRsp.getData());
                                        loadUserInfo(logInRsp);
                                        // Posted right after loadUserInfo starts, so listeners get
                                        // the event before the user info has loaded.
                                        EventBus.getDefault().post(new Event(312));
                                    }
                                } else {
                                    view.showLoadingView(false);
                                    AppHelper.showToast(wxLoginRsp.message);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }
                        });
    }


    @Override
    public void bindWx(
            String phoneNumber, String code, String wxUserId, String unionId) {
        view.showLoadingView(true);
        // WxBindReq takes its arguments in the order wxUserId, phoneNumber, unionId, code, which
        // differs from this method's parameter order.
        ApiClient.ApiClientHolder.INSTANCE.api
                .wxBind(
                        new WxBindReq(wxUserId, phoneNumber, unionId, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxBindObserver(this));
    }

    /**
     * Public so that WxBindObserver can call it after a successful bind. The LogInRsp is not sent
     * with the request; it is only carried through to the view's final callback.
     */
    public void loadUserInfo(LogInRsp logInRsp) {
        ApiClient.ApiClientHolder.INSTANCE.api
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ErrorHandlingObserver<UserInfoRsp>() {

                            @Override
                            public void showError(String errorMsg) {
                                view.showLoadingView(false);
                                AppHelper.showToast(errorMsg);
                            }

                            @Override
                            public void onSuccess(UserInfoRsp userInfoRsp) {
                                // Hidden before the success check, so the loading view ends
                                // whether the server accepts or rejects the request.
                                view.showLoadingView(false);
                                if (userInfoRsp.isSuccess()) {
                                    // The report is queued on the FzApp executor, so it does not
                                    // delay setting the user info or calling the view. Its outcome
                                    // never reaches the view.
                                    reportDeviceInfo(userInfoRsp.getData().getId());

                                    FzApp.getInstance().setUserInfo(userInfoRsp.getData());
                                    view.handleLoginResult(logInRsp, userInfoRsp);
                                } else {
                                    // On rejection the view gets no login result, only the toast.
                                    AppHelper.showToast(userInfoRsp.message);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }
                        });
    }

    private void reportDeviceInfo(int id) {
        FzApp.getInstance().getExecutor().execute(new ReportDeviceInfoTask(this, id));
    }

}
