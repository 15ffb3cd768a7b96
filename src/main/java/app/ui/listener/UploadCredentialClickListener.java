package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UploadTestActivity;

import app.network.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UploadCredentialClickListener implements View.OnClickListener {

    public final UploadTestActivity activity;

    public UploadCredentialClickListener(UploadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadTestActivity activity = this.activity;
        int zero = UploadTestActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The API call is subscribed on the io scheduler, and its result is delivered on the
        // Android main thread. This means UploadCredentialSubscriber, which holds the activity,
        // receives it on the UI thread.
        ApiClient.ApiClientHolder.INSTANCE.api.getUploadCredential().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadCredentialSubscriber(activity));
    }
}
