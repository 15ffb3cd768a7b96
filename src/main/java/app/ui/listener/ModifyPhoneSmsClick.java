/*
 * Click handler that requests an SMS verification code for the new phone number typed into
 * ModifyPhoneActivity's second item. The request is sent only when that number is not empty. It
 * runs on an io thread, and ModifyPhoneCallback2 receives the result on the main thread.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.network.ApiClient;
import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.ModifyPhoneActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ModifyPhoneSmsClick implements View.OnClickListener {
    public final ModifyPhoneActivity activity;

    @Override
    public final void onClick(View v) {
        ModifyPhoneActivity activity = this.activity;
        String phone = ((EditText) activity.getItem2().getItemView().findViewById(R.id.ei_content_tv)).getText().toString();
        if (TextUtils.isEmpty(phone)) {
            // An empty number only shows a toast, leaving the send control and loading state
            // untouched.
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u65b0\u624b\u673a\u53f7", new Object[0]);
        } else {
            // The send control is switched off and loading is shown before the request goes out.
            // ModifyPhoneCallback2 gets the reply.
            activity.updateVerifyCodeState(false);
            activity.showLoading(true);
            // The number is passed as typed, with no trimming or format check, and the second
            // sendSms argument is an empty string.
            ApiClient.ApiClientHolder.INSTANCE.api.sendSms(phone, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModifyPhoneCallback2(activity));
        }
    }

    public ModifyPhoneSmsClick(ModifyPhoneActivity activity) {
        this.activity = activity;
    }
}
