/*
 * Receives the free-credit result of BuyPresenter.queryFreeCredit and passes successful responses
 * to the presenter's view.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.FreeCreditRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class BuyCreditObserver extends ErrorHandlingObserver<FreeCreditRsp> {
    public final BuyPresenter presenter;

    public BuyCreditObserver(BuyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are dropped: queryFreeCredit shows no loading view, so there is nothing to hide, and
     * the user gets no message.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onSuccess(FreeCreditRsp res) {
        // A response whose isSuccess is false is ignored as well.
        if (res.isSuccess()) {
            presenter.view.handleFreeCreditRsp(res);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
