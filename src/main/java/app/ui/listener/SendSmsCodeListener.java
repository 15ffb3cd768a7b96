/*
 * Requests a login SMS code for the typed phone number. It disables the send button, shows the
 * presenter's loading view, then calls sendSms with LOGIN_OR_REGISTER on the io scheduler and
 * delivers the reply on the main thread to SendSmsCallback.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.mvp.contract.LogInContract;

import app.mvp.presenter.LogInPresenter;
import app.mvp.presenter.SendSmsCallback;
import app.network.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SendSmsCodeListener implements View.OnClickListener {
    public final LogInActivity activity;

    public SendSmsCodeListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LogInActivity activity = this.activity;
        int defaultCode = LogInActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Disabling the button first blocks repeat taps while the request is in flight.
        activity.setSmsButtonState(false);
        LogInPresenter logInPresenter = (LogInPresenter) activity.presenter;
        // The number is read from editNumber and trimmed before it is sent.
        String phone = b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editNumber));
        ((LogInContract.View) logInPresenter.view).showLoadingView(true);
        // observeOn the main thread lets SendSmsCallback update views, while the network call
        // itself runs on an io thread.
        ApiClient.ApiClientHolder.INSTANCE.api.sendSms(phone, "LOGIN_OR_REGISTER").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendSmsCallback(logInPresenter));
    }
}
