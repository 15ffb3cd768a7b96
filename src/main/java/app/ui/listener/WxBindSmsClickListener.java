package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.WxBindActivity;
import com.alrelio.cloud.ui.mvp.contract.WxBindContract;

import app.mvp.presenter.SendSmsObserver;
import app.mvp.presenter.WxBindPresenter;
import app.network.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WxBindSmsClickListener implements View.OnClickListener {

    public final WxBindActivity activity;

    public WxBindSmsClickListener(WxBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WxBindActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setSmsCountdown(false);
        // The presenter must already be set, because its view is used right after the input is
        // read.
        WxBindPresenter wxBindPresenter = (WxBindPresenter) activity.presenter;
        String text = b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editNumber));
        ((WxBindContract.View) wxBindPresenter.view).showLoadingView(true);
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // with purpose LOGIN_OR_REGISTER. The observer receives the presenter, not the activity.
        ApiClient.ApiClientHolder.INSTANCE.api.sendSms(text, "LOGIN_OR_REGISTER").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendSmsObserver(wxBindPresenter));
    }
}
