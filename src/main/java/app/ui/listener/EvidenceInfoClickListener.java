/*
 * Requests evidence info for the fixed id 502 on click, running the call on the io scheduler and
 * delivering the result on the main thread to a TestEvidenceSubscriber bound to the test activity.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;

import app.network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EvidenceInfoClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public EvidenceInfoClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApiClient.ApiClientHolder.INSTANCE.api.evidenceInfo(502L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TestEvidenceSubscriber(activity));
    }
}
