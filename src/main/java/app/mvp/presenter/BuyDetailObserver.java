/*
 * Receives the evidence detail for BuyPresenter.getEvidenceDetail, hides the loading view that
 * call turned on, and passes the detail data to the view.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class BuyDetailObserver extends ErrorHandlingObserver<EvidenceDetailRsp> {
    public final BuyPresenter presenter;

    public BuyDetailObserver(BuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        // Loading is hidden on the error path as well as on success, so the spinner cannot stay
        // on; no error message is shown.
        presenter.view.showLoadingView(false);
    }

    @Override
    public void onSuccess(EvidenceDetailRsp evidenceDetailRsp) {
        presenter.view.showLoadingView(false);
        // When isSuccess is false the view gets nothing, and the loading view is only hidden.
        if (evidenceDetailRsp.isSuccess()) {
            presenter.view.handleEvidenceDetail(evidenceDetailRsp.data);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
