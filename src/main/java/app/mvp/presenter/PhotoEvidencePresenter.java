/*
 * Presenter for creating photo evidence, with the "PZCZ" type fixed for its free-credit and
 * pending-record queries. Each call runs on the io scheduler and reports on the main thread to its
 * own observer class. That observer holds this presenter and reaches the view and addDisposable
 * through it.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.TimeUtils;
import com.alrelio.cloud.bean.req.CreatePhotoEvidenceReq;
import com.alrelio.cloud.ui.mvp.contract.CreatePhotoEvidenceContract;

import app.network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhotoEvidencePresenter extends BasePresenter<CreatePhotoEvidenceContract.View> implements CreatePhotoEvidenceContract.Presenter {

    @Override
    public void queryFreeCredit() {
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2, "PZCZ")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoCreditObserver(this));
    }

    @Override
    public void submitPhotoEvidence(CreatePhotoEvidenceReq req) {
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.createPhotoEvidence(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoSubmitObserver(this));
    }

    @Override
    public void checkPendingRecord() {
        // Check for pending records at most once a day
        if (TimeUtils.isToday(b.z.AppHelper.getLong("key_check_pending_recordPZCZ"))) {
            return;
        }
        b.z.AppHelper.putLong("key_check_pending_recordPZCZ", System.currentTimeMillis());
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.queryPendingEvidence("PZCZ")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PendingRecordObserver(this));
    }
}
