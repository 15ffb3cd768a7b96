/*
 * Checks that the inviter name and phone typed on the inviter screen are not empty, then sends
 * them to the server with updateInviter and delivers the reply to MyInviterCallback on the main
 * thread.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.bean.req.UpdateInviterReq;
import com.alrelio.cloud.ui.activity.MyInviterActivity;
import com.alrelio.cloud.R;

import app.network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MyInviterSubmitClick implements View.OnClickListener {
    private final MyInviterActivity activity;

    public MyInviterSubmitClick(MyInviterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both fields use the same ei_content_tv view id inside different item views, so each
        // lookup has to go through its own item.
        String name = activity.getItem1().getItemView().<EditText>findViewById(com.alrelio.cloud.R.id.ei_content_tv).getText().toString();

        // An empty name shows a toast and stops before the phone is read; TextUtils.isEmpty does
        // not trim, so input made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(activity.getString(R.string.please_input_inviter_name), new Object[0]);
            return;
        }

        String phone = activity.getItem2().getItemView().<EditText>findViewById(com.alrelio.cloud.R.id.ei_content_tv).getText().toString();

        // Same check for the phone; no format check is made here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(activity.getString(R.string.please_input_inviter_phone), new Object[0]);
            return;
        }

        UpdateInviterReq req = new UpdateInviterReq(
                // 使用最新的输入
                activity.getItem1().getItemView().<EditText>findViewById(com.alrelio.cloud.R.id.ei_content_tv).getText().toString(),
                activity.getItem2().getItemView().<EditText>findViewById(com.alrelio.cloud.R.id.ei_content_tv).getText().toString()
        );
        // No loading indicator is shown for this request.
        ApiClient.ApiClientHolder.INSTANCE.api
                .updateInviter(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyInviterCallback(activity));
    }
}
