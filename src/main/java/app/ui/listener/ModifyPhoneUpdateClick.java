/*
 * Collects the current phone, the new phone and the verification code from ModifyPhoneActivity and
 * validates them, then sends an UpdateMobileReq to updateUserMobileNo. The reply goes to
 * ModifyPhoneCallback on the main thread, together with a Ref holding the new number.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;
import app.ui.check.ArrowItemHolder;
import app.ui.check.EditItemHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.bean.req.UpdateMobileReq;
import com.alrelio.cloud.ui.activity.ModifyPhoneActivity;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ModifyPhoneUpdateClick implements View.OnClickListener {
    public final ModifyPhoneActivity activity;

    @Override
    public final void onClick(View v) {
        ModifyPhoneActivity activity = this.activity;
        ArrowItemHolder item1 = activity.phoneItem;
        // phoneItem is late-initialized, so touching it before the activity sets it throws
        // UninitializedPropertyAccessException.
        if (item1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item1");
            throw null;
        }
        // The current number comes from the arrow item's ui_content_tv TextView. The new number
        // and the code both come from ei_content_tv inside their own item views.
        String currentPhone = ((TextView) item1.getItemView().findViewById(R.id.ui_content_tv)).getText().toString();
        View item2View = activity.getItem2().getItemView();
        int contentId = R.id.ei_content_tv;
        String newPhone = ((EditText) item2View.findViewById(contentId)).getText().toString();
        EditItemHolder item3 = activity.item3;
        if (item3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item3");
            throw null;
        }
        String code = ((EditText) item3.getItemView().findViewById(contentId)).getText().toString();
        // The checks run in this order: current number, new number, code, then the sending flag.
        // The first failure shows its toast and sends nothing. For example, with both numbers
        // filled and the code empty, only the code toast appears.
        if (TextUtils.isEmpty(currentPhone)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u5f53\u524d\u624b\u673a\u53f7", new Object[0]);
        } else if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u65b0\u624b\u673a\u53f7", new Object[0]);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", new Object[0]);
        } else if (!activity.getSending()) {
            ToastUtils.showShort("\u672a\u53d1\u9001\u9a8c\u8bc1\u7801", new Object[0]);
        } else {
            activity.showLoading(true);
            // phoneRef carries the new number to ModifyPhoneCallback.
            kotlin.jvm.internal.Ref.ObjectRef<String> phoneRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            // The new number is read again for the request and stored in phoneRef, so the callback
            // gets the exact string that was submitted.
            String phone = ((EditText) activity.getItem2().getItemView().findViewById(contentId)).getText().toString();
            phoneRef.element = phone;
            EditItemHolder codeItem = activity.item3;
            if (codeItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item3");
                throw null;
            }
            String otp = ((EditText) codeItem.getItemView().findViewById(contentId)).getText().toString();
            // The current number is only checked for emptiness. The request carries just the new
            // number, the code and the literal "A".
            UpdateMobileReq req = new UpdateMobileReq(phone, otp, "A");
            // The request runs on the io scheduler and the result is observed on the main thread
            // before ModifyPhoneCallback handles it.
            ApiClient.ApiClientHolder.INSTANCE.api.updateUserMobileNo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModifyPhoneCallback(activity, phoneRef));
        }
    }

    public ModifyPhoneUpdateClick(ModifyPhoneActivity activity) {
        this.activity = activity;
    }
}
