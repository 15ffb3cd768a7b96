/*
 * Fetches live-stream parameters for an id on the io scheduler and reports back to the view on the
 * main thread, with a loading view shown while the request runs. Both a server-reported failure
 * and a transport error end in view.handleErrorMsg, so the view shows problems in one place.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.rsp.LiveParameterRsp;
import com.alrelio.cloud.ui.mvp.contract.VideoRecordingContract;

import app.network.ApiClient;
import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoRecordingPresenter extends BasePresenter<VideoRecordingContract.View>
        implements VideoRecordingContract.Presenter {

    @Override
    public void getLiveParameter(long id) {
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.getLiveParameter(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingObserver<LiveParameterRsp>() {

            @Override
            public void onSuccess(LiveParameterRsp liveParameterRsp) {
                view.showLoadingView(false);
                if (liveParameterRsp.isSuccess()) {
                    view.handleLiveParameterRsp(liveParameterRsp);
                } else {
                    // A reply that arrives with its success flag cleared has its own message
                    // passed on, in place of the response object.
                    view.handleErrorMsg(liveParameterRsp.message);
                }
            }

            @Override
            public void showError(String errorMsg) {
                view.showLoadingView(false);
                // Transport and parsing failures arrive here already turned into text by
                // ErrorHandlingObserver.
                view.handleErrorMsg(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
