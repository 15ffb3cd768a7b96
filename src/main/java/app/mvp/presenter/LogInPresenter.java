/*
 * Handles WeChat code login, username and password login, and sending SMS codes. Both login paths
 * end in onLoginSuccess, which fetches the user profile, caches it in FzApp, starts a background
 * device report and tells the view; the password path gets there through LogInCallback. Every
 * request shows the loading view, runs on the io scheduler, is observed on the main thread and
 * registers its subscription through addDisposable.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.bean.req.LogInReq;
import com.alrelio.cloud.bean.rsp.LogInRsp;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.bean.rsp.WxLoginRsp;
import com.alrelio.cloud.ui.mvp.contract.LogInContract;

import app.base.Event;
import app.network.ApiClient;
import app.network.ErrorHandlingObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;

public class LogInPresenter extends BasePresenter<LogInContract.View> implements LogInContract.Presenter {

    /**
     * Log tag shared with DeviceInfoReporter.
     */
    public static final String TAG = "i";

    @Override
    public void wxLogin(String code) {
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api
                .wxLogin(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {

                    @Override
                    public void showError(String msg) {
                        view.showLoadingView(false);
                        b.z.AppHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        WxLoginRsp rsp = (WxLoginRsp) o;
                        if (rsp.isSuccess()) {
                            // A successful WeChat login with a null or empty app token goes to
                            // view.wxBind instead of logging in, and the loading view is not
                            // hidden on that branch.
                            if (rsp.getData().getAppToken() == null || rsp.getData().getAppToken().isEmpty()) {
                                view.wxBind(rsp);
                            } else {
                                // The WeChat answer is repackaged as a LogInRsp carrying the token
                                // plus the code, message and success fields. The remaining steps
                                // then match LogInCallback: save the token, fetch the user info,
                                // post Event 312.
                                LogInRsp logInRsp = new LogInRsp(rsp.getData().getAppToken());
                                logInRsp.code = rsp.code;
                                logInRsp.message = rsp.message;
                                logInRsp.success = rsp.success;
                                SPUtils.getInstance().put("key_token", logInRsp.getData());
                                onLoginSuccess(logInRsp);
                                EventBus.getDefault().post(new Event(312));
                            }
                        } else {
                            view.showLoadingView(false);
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
     * Second step of both login paths, run after the token is saved. It hides the loading view on
     * every outcome and passes both the login response and the user info response to
     * handleLoginResult.
     */
    public void onLoginSuccess(LogInRsp rsp) {
        ApiClient.ApiClientHolder.INSTANCE.api.getUserInfo()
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
                        UserInfoRsp rsp1 = (UserInfoRsp) o;
                        view.showLoadingView(false);
                        if (rsp1.isSuccess()) {
                            //每次登录都上报设备信息
                            FzApp.getInstance().getExecutor().execute(new DeviceInfoReporter(LogInPresenter.this, rsp1.getData().getId()));

                            // Cached before handleLoginResult, so the view can already find the
                            // logged-in user in FzApp.
                            FzApp.getInstance().setUserInfo(rsp1.getData());
                            view.handleLoginResult(rsp, rsp1);
                        } else {
                            b.z.AppHelper.showToast(rsp1.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }
                });

    }

    @Override
    public void login(String username, String password) {
        view.showLoadingView(true);
        // LogInReq takes the password first and the username second.
        ApiClient.ApiClientHolder.INSTANCE.api.login(new LogInReq(password, username))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogInCallback(this));

    }

    @Override
    public void sendSms(String phone) {
        view.showLoadingView(true);
        // The purpose string LOGIN_OR_REGISTER is sent with the phone number, and SendSmsCallback
        // reports the outcome to the view.
        ApiClient.ApiClientHolder.INSTANCE.api.sendSms(phone, "LOGIN_OR_REGISTER")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendSmsCallback(this));
    }

}
