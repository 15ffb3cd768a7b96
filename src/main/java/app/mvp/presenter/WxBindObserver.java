/*
 * Processes the reply to the phone-binding request. On success the returned data is treated as the
 * app token: it is saved under "key_token", wrapped in a LogInRsp, and handed to
 * WxBindPresenter.loadUserInfo, and an Event with code 312 is posted on the default EventBus. On
 * failure the view gets a LogInRsp with an empty token and null user info, and a toast shows the
 * server message.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.bean.rsp.LogInRsp;
import com.alrelio.cloud.bean.rsp.WxBindRsp;

import app.base.Event;
import app.network.ErrorHandlingObserver;
import b.z.AppHelper;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class WxBindObserver extends ErrorHandlingObserver<WxBindRsp> {

    public final WxBindPresenter presenter;

    public WxBindObserver(WxBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void showError(String errorMsg) {
        presenter.view.showLoadingView(false);
        AppHelper.showToast(errorMsg);
    }

    @Override
    public void onSuccess(WxBindRsp wxBindRsp) {
        if (wxBindRsp.isSuccess()) {
            LogInRsp logInRsp = new LogInRsp(wxBindRsp.getData());
            // Code, message and success are copied across, so the view sees the bind reply's
            // status as if it came from a login.
            logInRsp.code = wxBindRsp.code;
            logInRsp.message = wxBindRsp.message;
            logInRsp.success = wxBindRsp.success;

            SPUtils.getInstance().put("key_token", wxBindRsp.getData());

            // The loading view stays visible here; loadUserInfo hides it when the user-info
            // request completes.
            presenter.loadUserInfo(logInRsp);
            // Posted as soon as loadUserInfo has started, so listeners receive it before the user
            // info has arrived.
            EventBus.getDefault().post(new Event(312));
        } else {

            LogInRsp logInRsp = new LogInRsp("");
            logInRsp.code = wxBindRsp.code;
            logInRsp.message = wxBindRsp.message;
            logInRsp.success = wxBindRsp.success;

            presenter.view.showLoadingView(false);
            presenter.view.handleLoginResult(logInRsp, null);

            AppHelper.showToast(wxBindRsp.message);
        }
    }
}
