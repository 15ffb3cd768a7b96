/*
 * Handles the unread-count response for HomeMePresenter and registers its subscription with the
 * presenter, so detachView cancels it.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.UnReadMsgCountRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class HomeMeUnreadCallback extends ErrorHandlingObserver {

    private final HomeMePresenter presenter;

    public HomeMeUnreadCallback(HomeMePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showLoadingView(false);
        b.z.AppHelper.showToast(msg);
    }

    @Override
    public void onSuccess(Object o) {
        // Both outcomes hide the loading view first. Only a successful response reaches the view;
        // otherwise its message is toasted.
        UnReadMsgCountRsp rsp = (UnReadMsgCountRsp) o;
        presenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            presenter.view.handleUnreadMessageCountRsp(rsp);
        } else {
            b.z.AppHelper.showToast(rsp.message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
