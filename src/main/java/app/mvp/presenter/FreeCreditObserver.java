/*
 * Receives the free-credit query result for StartPhoneRecordingPresenter on the main thread and
 * registers its subscription with that presenter. Only responses whose success flag is set reach
 * the presenter's view.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.FreeCreditRsp;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class FreeCreditObserver extends ErrorHandlingObserver<FreeCreditRsp> {

    public final StartPhoneRecordingPresenter presenter;

    public FreeCreditObserver(StartPhoneRecordingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void onSuccess(FreeCreditRsp freeCreditRsp) {
        if (freeCreditRsp.isSuccess()) {
            presenter.view.handleFreeCreditRsp(freeCreditRsp);
        }
    }
}
