/*
 * Presenter for the buy screen that makes its API calls through the shared ApiClient holder. Each
 * call runs on the io scheduler and delivers its result on the Android main thread to a
 * BuyContract view. Evidence detail, free credit and video submission each use their own observer
 * class. Price queries use an inline observer that caches successful prices for "DFSP" and
 * "DFSP_L" in two fields, so a repeat query for those types is answered at once, with no request
 * and no loading view.
 */
package app.mvp.presenter;

import com.alrelio.cloud.bean.req.SubmitVideoRecordReq;
import com.alrelio.cloud.bean.rsp.EvidencePrice;
import com.alrelio.cloud.ui.mvp.contract.BuyContract;

import app.network.ErrorHandlingObserver;
import app.network.ApiClient;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BuyPresenter extends BasePresenter<BuyContract.View> implements BuyContract.Presenter {
    /**
     * Cached price per type, null until a successful response arrives; nothing here clears it, so
     * it lasts as long as the presenter.
     */
    public EvidencePrice dfspLitePrice;
    public EvidencePrice dfspPrice;

    @Override
    public void getEvidenceDetail(long id) {
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.evidenceInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyDetailObserver(this));
    }

    @Override
    public void queryEvidencePrice(String type) {
        // Example: for "DFSP" with dfspPrice already set, the view receives it at once with a null
        // error and no request is made. Any other type string is never cached and always goes to
        // the network.
        if ("DFSP".equals(type)) {
            if (dfspPrice != null) {
                view.handleEvidencePrice(dfspPrice, type, null);
                return;
            }
        } else if ("DFSP_L".equals(type)) {
            if (dfspLitePrice != null) {
                view.handleEvidencePrice(dfspLitePrice, type, null);
                return;
            }
        }
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.queryEvidencePrice(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver<EvidencePrice>() {
                    @Override
                    public void showError(String msg) {
                        view.showLoadingView(false);
                        // On error the view gets a null price, the requested type and the error
                        // message.
                        view.handleEvidencePrice(null, type, msg);
                    }

                    @Override
                    public void onSuccess(EvidencePrice evidencePrice) {
                        view.showLoadingView(false);
                        // Only successful prices are cached. A failed response is still passed to
                        // the view with its own message as the error text, and the next query
                        // tries again.
                        if (evidencePrice.isSuccess()) {
                            if ("DFSP".equals(type)) {
                                dfspPrice = evidencePrice;
                            } else if ("DFSP_L".equals(type)) {
                                dfspLitePrice = evidencePrice;
                            }
                            view.handleEvidencePrice(evidencePrice, type, null);
                        } else {
                            view.handleEvidencePrice(evidencePrice, type, evidencePrice.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void queryFreeCredit(String evidenceType) {
        // The 2 and the evidence type go to the API as they stand; this call shows no loading
        // view, and BuyCreditObserver hides none.
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2, evidenceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyCreditObserver(this));
    }

    /**
     * The request is also handed to SubmitVideoObserver, so the view gets the original request
     * together with the response.
     */
    public void submitVideoRecord(SubmitVideoRecordReq req) {
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.submitVideoRecord(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitVideoObserver(this, req));
    }

}
