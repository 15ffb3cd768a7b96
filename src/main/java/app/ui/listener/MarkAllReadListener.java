/*
 * Sends a mark-all-as-read request on each tap. The network call runs on the IO scheduler, and the
 * result is delivered on the main thread to a ReadStatusSubscriber bound to the activity's list
 * fragment.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.MessageActivity;

import app.network.ApiClient;
import app.evidence.outlist.ReadStatusSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MarkAllReadListener implements View.OnClickListener {

    public final MessageActivity activity;

    public MarkAllReadListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Without a list fragment there is nowhere to deliver the result, so no request is sent at
        // all.
        if (activity.getListFragment() != null) {
            ApiClient.ApiClientHolder.INSTANCE.api.markAllAsRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadStatusSubscriber(activity.getListFragment()));
        }
    }
}
