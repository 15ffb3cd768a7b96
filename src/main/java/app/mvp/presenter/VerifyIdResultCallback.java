/*
 * Handles the V1 verification result query for RealNameVerificationPresenter. It hides the loading
 * view, passes a successful CommonResult to handleVerifyIdResult, and toasts the message for
 * errors and unsuccessful answers.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.CommonResult;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class VerifyIdResultCallback extends ErrorHandlingObserver {

    private final RealNameVerificationPresenter presenter;

    public VerifyIdResultCallback(RealNameVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showLoadingView(false);
        b.z.AppHelper.showToast(msg);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            presenter.view.handleVerifyIdResult(rsp);
        } else {
            b.z.AppHelper.showToast(rsp.message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered with the presenter, so detachView cancels a query that is still in flight.
        presenter.addDisposable(d);
    }

}
