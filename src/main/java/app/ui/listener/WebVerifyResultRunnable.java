package app.ui.listener;

import app.network.ApiClient;
import com.alrelio.cloud.ui.activity.WebV2Activity;

/**
 * Queries the ID verification result for the activity's verifyId. Loading is shown first, and
 * IdVerifyResultObserver handles the reply.
 */
public final class WebVerifyResultRunnable implements Runnable {
    public final WebV2Activity activity;

    @Override
    public final void run() {
        WebV2Activity activity = this.activity;
        activity.showLoading(true);
        ApiClient.service.queryIdVerifyResultV2(activity.verifyId).d(f.a.m.a_2.a).b(f.a.g.a.a_2.a()).subscribe(new IdVerifyResultObserver(activity));
    }

    public WebVerifyResultRunnable(WebV2Activity activity) {
        this.activity = activity;
    }
}
