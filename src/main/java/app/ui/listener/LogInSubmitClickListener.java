/*
 * Submits the login form: reads the number and OTP fields, shows the loading view through the
 * presenter's view, and sends a login request whose result goes to a LogInCallback bound to the
 * presenter.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.bean.req.LogInReq;
import com.alrelio.cloud.ui.activity.LogInActivity;
import com.alrelio.cloud.ui.mvp.contract.LogInContract;

import app.mvp.presenter.LogInCallback;
import app.mvp.presenter.LogInPresenter;
import app.network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LogInSubmitClickListener implements View.OnClickListener {
    public final LogInActivity activity;

    public LogInSubmitClickListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Assumes the activity's presenter is a LogInPresenter; any other type throws
        // ClassCastException here.
        LogInPresenter presenter = (LogInPresenter) activity.presenter;
        String number = b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editNumber));
        String otp = b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editOtp));
        ((LogInContract.View) presenter.view).showLoadingView(true);
        // LogInReq takes otp first and number second. The request runs on the io scheduler and the
        // callback on the main thread, so it can touch views.
        ApiClient.ApiClientHolder.INSTANCE.api.login(new LogInReq(otp, number))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogInCallback(presenter));
    }
}
