/*
 * Reports the outcome of sending an SMS to the login view, hiding the loading view first on both
 * paths.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.CommonResult;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class SendSmsCallback extends ErrorHandlingObserver {

    private final LogInPresenter presenter;

    public SendSmsCallback(LogInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showLoadingView(false);
        // A request error reaches handleSendSmsResult as null, so null here stands for a failed
        // request.
        presenter.view.handleSendSmsResult(null);
        b.z.AppHelper.showToast(msg);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter.view.showLoadingView(false);
        // A received answer is passed on whether or not its success flag is set.
        presenter.view.handleSendSmsResult(rsp);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

}
