/*
 * Sends an email code for binding on click. It reads the address from the ei_content_tv EditText
 * of the activity's second item and shows a fixed toast if it is empty. Otherwise it clears the
 * verify state, shows loading and requests the code on the io scheduler, and BindEmailCodeCallback
 * handles the result on the main thread.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.BindEmailActivity;

import app.network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SendEmailClickListener implements View.OnClickListener {

    public final BindEmailActivity activity;

    public SendEmailClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String email = ((EditText) activity.getItem2().getItemView().findViewById(R.id.ei_content_tv)).getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u90ae\u7bb1", new Object[0]);
        } else {
            activity.setVerifyState(false);
            activity.showLoading(true);
            ApiClient.ApiClientHolder.INSTANCE.api.sendEmailOtp(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindEmailCodeCallback(activity));
        }
    }
}
