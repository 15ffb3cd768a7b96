package app.ui.listener;

import app.network.ApiClient;
import com.alrelio.cloud.ui.activity.WebV2Activity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Queries the ID verification result for the activity's verifyId. Loading is shown first, and
 * WebV2Callback handles the reply.
 */
public final class WebVerifyResultRunnable implements Runnable {
    public final WebV2Activity activity;

    @Override
    public final void run() {
        WebV2Activity activity = this.activity;
        activity.showLoading(true);
        ApiClient.ApiClientHolder.INSTANCE.api.queryIdVerifyResultV2(activity.getExtraData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WebV2Callback(activity));
    }

    public WebVerifyResultRunnable(WebV2Activity activity) {
        this.activity = activity;
    }
}
