/*
 * Fetches the unread message count for the Me screen. It shows the loading view and runs the
 * request on the io scheduler, and HomeMeUnreadCallback then hides the loading view and delivers
 * the result on the main thread.
 */
package app.mvp.presenter;

import com.alrelio.cloud.ui.mvp.contract.HomeMeContract;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeMePresenter extends BasePresenter<HomeMeContract.View> implements HomeMeContract.Presenter {

    @Override
    public void getUnreadMessageCount() {
        this.view.showLoadingView(true);
        ApiClient.ApiClientHolder.INSTANCE.api
                .getUnreadMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeMeUnreadCallback(this));
    }

}
