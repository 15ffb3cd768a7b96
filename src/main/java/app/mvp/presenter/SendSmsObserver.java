/*
 * Handles the SMS-code request made by WxBindPresenter.sendSms. It registers the subscription with
 * the presenter, hides the loading view on both outcomes, and passes the result to the view.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.CommonResult;

import app.network.ErrorHandlingObserver;
import b.z.AppHelper;
import io.reactivex.disposables.Disposable;

public class SendSmsObserver extends ErrorHandlingObserver<CommonResult> {

    public final WxBindPresenter presenter;

    public SendSmsObserver(WxBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void showError(String errorMsg) {
        presenter.view.showLoadingView(false);
        // On failure the view is still called, with null in place of a result, before the error
        // text is shown as a toast.
        presenter.view.handleSendSmsResult(null);
        AppHelper.showToast(errorMsg);
    }

    @Override
    public void onSuccess(CommonResult result) {
        presenter.view.showLoadingView(false);
        // No success check is made here, so the view receives every delivered result, including
        // rejections.
        presenter.view.handleSendSmsResult(result);
    }
}
