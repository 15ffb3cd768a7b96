/*
 * Submits the bind request from the bind screen. It reads the trimmed phone number and one-time
 * code from the two inputs, takes the union and open ids from the screen's login data, shows the
 * loading view and sends the request. The network call runs on the IO scheduler, and its result is
 * delivered on the main thread to a WxBindObserver built around the presenter.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.mvp.presenter.WxBindPresenter;
import app.mvp.presenter.WxBindObserver;
import app.network.ApiClient;

import com.alrelio.cloud.R;
import com.alrelio.cloud.bean.req.WxBindReq;
import com.alrelio.cloud.bean.rsp.WxLoginRsp;
import com.alrelio.cloud.ui.activity.WxBindActivity;
import com.alrelio.cloud.ui.mvp.contract.WxBindContract;

import b.z.AppHelper;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * "提交"点击回调
 *
 */
public final class WxBindSubmitListener implements View.OnClickListener {

    private final WxBindActivity activity;

    public WxBindSubmitListener(WxBindActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View view) {
        WxBindActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        WxBindPresenter presenter = (WxBindPresenter) owner.presenter;
        String phone = AppHelper.trimmedText((AppCompatEditText) owner.findViewById(R.id.editNumber));
        String otp = AppHelper.trimmedText((AppCompatEditText) owner.findViewById(R.id.editOtp));
        WxLoginRsp.WxLoginData loginData = owner.getLoginData();
        // If there is no login data, both ids are sent as null.
        String unionId = loginData == null ? null : loginData.getUnionId();
        WxLoginRsp.WxLoginData loginData2 = owner.getLoginData();
        String openId = loginData2 != null ? loginData2.getOpenId() : null;
        ((WxBindContract.View) presenter.view).showLoadingView(true);
        // The request takes its arguments in this order: open id, phone, union id, code.
        ApiClient.ApiClientHolder.INSTANCE.api.wxBind(new WxBindReq(openId, phone, unionId, otp))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new WxBindObserver(presenter));
    }
}
