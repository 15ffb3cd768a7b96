/*
 * Validates the new email and verification code typed into ModifyEmailActivity and then submits
 * them to checkEmailOtp. The reply arrives on the main thread in BindEmailCallback2, together with
 * a Ref holding the submitted email. The checks run in order: email, then code, then the
 * activity's sending flag. The first one that fails shows a toast and nothing is sent.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.network.ApiClient;
import app.ui.check.EditItemHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.bean.req.CheckEmailOtpReq;
import com.alrelio.cloud.ui.activity.ModifyEmailActivity;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ModifyEmailVerifyClick implements View.OnClickListener {
    public final ModifyEmailActivity activity;

    @Override
    public final void onClick(View v) {
        ModifyEmailActivity activity = this.activity;
        View item2View = activity.getItem2().getItemView();
        // item2 and item3 both use the ei_content_tv id, and each is looked up inside its own item
        // view, so the same id reads two different fields.
        int contentId = R.id.ei_content_tv;
        String email = ((EditText) item2View.findViewById(contentId)).getText().toString();
        EditItemHolder item3 = activity.item3;
        // item3 is a late-initialized property, so reading it before the activity sets it throws
        // UninitializedPropertyAccessException instead of returning null.
        if (item3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item3");
            throw null;
        }
        String code = ((EditText) item3.getItemView().findViewById(contentId)).getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u90ae\u7bb1", new Object[0]);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", new Object[0]);
        } else if (!activity.getSending()) {
            ToastUtils.showShort("\u672a\u53d1\u9001\u9a8c\u8bc1\u7801", new Object[0]);
        } else {
            activity.showLoading(true);
            // emailRef carries the submitted email to BindEmailCallback2.
            kotlin.jvm.internal.Ref.ObjectRef<String> emailRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            // The email is read again for the request and also stored in emailRef, so the callback
            // gets the exact string that was submitted.
            String newEmail = ((EditText) activity.getItem2().getItemView().findViewById(contentId)).getText().toString();
            emailRef.element = newEmail;
            EditItemHolder codeItem = activity.item3;
            if (codeItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item3");
                throw null;
            }
            String otp = ((EditText) codeItem.getItemView().findViewById(contentId)).getText().toString();
            // The request carries the email, the code and the fixed literal "A".
            CheckEmailOtpReq req = new CheckEmailOtpReq(newEmail, otp, "A");
            // The call runs on the io scheduler and its result is observed on the Android main
            // thread, so BindEmailCallback2 can update views.
            ApiClient.ApiClientHolder.INSTANCE.api.checkEmailOtp(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindEmailCallback2(activity, emailRef));
        }
    }

    public ModifyEmailVerifyClick(ModifyEmailActivity activity) {
        this.activity = activity;
    }
}
