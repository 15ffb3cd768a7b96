/*
 * Receives the result of PhotoEvidencePresenter.queryFreeCredit, passes successful free-credit
 * responses to the view, and registers its subscription with the presenter.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.FreeCreditRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class PhotoCreditObserver extends ErrorHandlingObserver<FreeCreditRsp> {
    public final PhotoEvidencePresenter presenter;

    public PhotoCreditObserver(PhotoEvidencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    /**
     * Errors are dropped; the query shows no loading view, so there is none to hide.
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
}
