/*
 * Receives the result of PhotoEvidencePresenter.submitPhotoEvidence and turns the loading view off
 * on both outcomes.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class PhotoSubmitObserver extends ErrorHandlingObserver<SubmitEvidenceRsp> {
    public final PhotoEvidencePresenter presenter;

    public PhotoSubmitObserver(PhotoEvidencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        // On error the message is also shown as a toast through AppHelper.
        presenter.view.showLoadingView(false);
        b.z.AppHelper.showToast(msg);
    }

    @Override
    public void onSuccess(SubmitEvidenceRsp res) {
        // The response goes to the view whether or not isSuccess holds, so
        // handlePhotoEvidenceResult has to check the outcome itself.
        presenter.view.showLoadingView(false);
        presenter.view.handlePhotoEvidenceResult(res);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
