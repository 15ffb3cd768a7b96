/*
 * Presenter for the phone-recording start screen. It runs two server queries on the io scheduler,
 * delivers their results on the main thread, and hands each subscription to the base presenter
 * through addDisposable. FreeCreditObserver handles the free-credit query. The pending-evidence
 * check runs at most once per calendar day for each agent, limited by a timestamp kept in
 * AppHelper storage.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.TimeUtils;
import com.alrelio.cloud.bean.rsp.CommonBooleanResult;
import com.alrelio.cloud.ui.mvp.contract.StartPhoneRecordingContract;

import app.network.ApiClient;
import app.network.ErrorHandlingObserver;
import b.z.AppHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class StartPhoneRecordingPresenter extends BasePresenter<StartPhoneRecordingContract.View>
        implements StartPhoneRecordingContract.Presenter {

    @Override
    public void queryFreeCredit(String name) {
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FreeCreditObserver(this));
    }

    @Override
    public void checkPendingRecord(String agentId) {
        // The key includes the agent id, so each agent is limited separately; for agent "A7" the
        // key is "key_check_pending_record" followed by "A7".
        String key = "key_check_pending_record" + agentId;

        // only check once per day
        long lastTime = AppHelper.getLong(key);
        if (TimeUtils.isToday(lastTime)) return;
        // The time is recorded before the request is sent. A failed check therefore still counts
        // for today and is not repeated until the date changes.
        AppHelper.putLong(key, System.currentTimeMillis());
        view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api.queryPendingEvidence(agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver<CommonBooleanResult>() {

                    @Override
                    public void onSuccess(CommonBooleanResult result) {
                        view.showLoadingView(false);
                        // A non-success response only hides the loading view; the view is not told
                        // about the result.
                        if (result.isSuccess()) {
                            view.handleCheckPendingRecord(result);
                        }
                    }

                    @Override
                    public void showError(String errorMsg) {
                        view.showLoadingView(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }
}
