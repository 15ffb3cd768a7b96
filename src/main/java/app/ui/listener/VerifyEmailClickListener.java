/*
 * Checks the emailed code on click from the bind email screen. Email and code are read from the
 * ei_content_tv EditText of the second item and of codeItem. The checks run in this order: empty
 * email, empty code, then no code sent (isVerifying false), and each failure ends with a fixed
 * toast. Only when all three pass is loading shown and a CheckEmailOtpReq sent on the io
 * scheduler, with BindEmailCallback handling the result on the main thread.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.bean.req.CheckEmailOtpReq;
import com.alrelio.cloud.ui.activity.BindEmailActivity;

import app.network.ApiClient;
import app.ui.check.EditItemHolder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class VerifyEmailClickListener implements View.OnClickListener {

    public final BindEmailActivity activity;

    public VerifyEmailClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View emailView = activity.getItem2().getItemView();
        int contentId = R.id.ei_content_tv;
        String email = ((EditText) emailView.findViewById(contentId)).getText().toString();
        EditItemHolder codeItem = activity.codeItem;
        String code = ((EditText) codeItem.getItemView().findViewById(contentId)).getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u90ae\u7bb1", new Object[0]);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", new Object[0]);
        } else if (!activity.isVerifying()) {
            ToastUtils.showShort("\u672a\u53d1\u9001\u9a8c\u8bc1\u7801", new Object[0]);
        } else {
            activity.showLoading(true);
            String reqEmail = ((EditText) activity.getItem2().getItemView().findViewById(contentId)).getText().toString();
            EditItemHolder reqCodeItem = activity.codeItem;
            String reqCode = ((EditText) reqCodeItem.getItemView().findViewById(contentId)).getText().toString();
            // Email and code are read from the views again here, and "A" is passed as the third
            // request field as is.
            CheckEmailOtpReq req = new CheckEmailOtpReq(reqEmail, reqCode, "A");
            ApiClient.ApiClientHolder.INSTANCE.api.checkEmailOtp(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindEmailCallback(activity));
        }
    }
}
