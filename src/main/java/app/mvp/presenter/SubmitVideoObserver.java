/*
 * Receives the result of BuyPresenter.submitVideoRecord and keeps the submitted request so the
 * view gets it back together with the response.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.req.SubmitVideoRecordReq;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class SubmitVideoObserver extends ErrorHandlingObserver<SubmitEvidenceRsp> {
    public final BuyPresenter presenter;
    /**
     * The request that was given to submitVideoRecord, passed to handleSubmitEvidenceRsp next to
     * the response.
     */
    public final SubmitVideoRecordReq req;

    public SubmitVideoObserver(BuyPresenter presenter, SubmitVideoRecordReq submitVideo) {
        this.presenter = presenter;
        this.req = submitVideo;
    }

    @Override
    public void showError(String msg) {
        // Errors turn the loading view off and show the message as a toast.
        presenter.view.showLoadingView(false);
        b.z.AppHelper.showToast(msg);
    }

    @Override
    public void onSuccess(SubmitEvidenceRsp submitEvidenceRsp) {
        presenter.view.showLoadingView(false);
        // The response is passed without checking isSuccess, so the view decides how to handle a
        // failed submission.
        presenter.view.handleSubmitEvidenceRsp(req, submitEvidenceRsp);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
