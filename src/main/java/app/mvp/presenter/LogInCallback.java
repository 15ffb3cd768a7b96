/*
 * Finishes a password login for LogInPresenter. On success it stores the returned token under
 * key_token, lets onLoginSuccess fetch the user info and posts Event 312 on EventBus. On failure
 * it hides the loading view, passes the response to the view with null user info and toasts the
 * message.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.bean.rsp.LogInRsp;

import app.base.Event;
import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class LogInCallback extends ErrorHandlingObserver {

    private final LogInPresenter presenter;

    public LogInCallback(LogInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showLoadingView(false);
        b.z.AppHelper.showToast(msg);
    }

    @Override
    public void onSuccess(Object o) {
        LogInRsp rsp = (LogInRsp) o;
        if (rsp.isSuccess()) {
            // The loading view stays up here; it is hidden when the user info request in
            // onLoginSuccess ends.
            SPUtils.getInstance().put("key_token", rsp.getData());
            presenter.onLoginSuccess(rsp);
            EventBus.getDefault().post(new Event(312));
        } else {
            presenter.view.showLoadingView(false);
            presenter.view.handleLoginResult(rsp, null);
            b.z.AppHelper.showToast(rsp.message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

}
