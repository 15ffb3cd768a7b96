/*
 * Reads the email typed into the activity's second item row and, if it is non-empty, asks the
 * server to send a one-time code to that address. The response arrives on the main thread and is
 * handled by a ModifyEmailCallback for the same activity.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.ModifyEmailActivity;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ModifyEmailSendListener implements View.OnClickListener {

    public final ModifyEmailActivity activity;

    public ModifyEmailSendListener(ModifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String email = ((EditText) activity.getItem2().getItemView().findViewById(R.id.ei_content_tv)).getText().toString();
        // Empty input only shows a toast; the UI state is left unchanged and no request is made.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("请输入邮箱");
            return;
        }

        // The verify-code control is set to false and loading is shown before the request is
        // issued.
        activity.updateVerifyCodeState(false);
        activity.showLoading(true);
        ApiClient.ApiClientHolder.INSTANCE.api.sendEmailOtp(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ModifyEmailCallback(activity));
    }
}
