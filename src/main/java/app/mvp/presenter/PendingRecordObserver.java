/*
 * Receives the result of PhotoEvidencePresenter.checkPendingRecord, hides the loading view that
 * call turned on, and passes successful results to the view's pending-record handler.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.CommonBooleanResult;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class PendingRecordObserver extends ErrorHandlingObserver<CommonBooleanResult> {
    public final PhotoEvidencePresenter presenter;

    public PendingRecordObserver(PhotoEvidencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        // Errors only hide the loading view. Because the day's check was recorded before the
        // request, a failed check is not retried until the next day.
        presenter.view.showLoadingView(false);
    }

    @Override
    public void onSuccess(CommonBooleanResult res) {
        presenter.view.showLoadingView(false);
        // A response whose isSuccess is false is dropped after the loading view is hidden.
        if (res.isSuccess()) {
            presenter.view.handleCheckPendingRecord(res);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
