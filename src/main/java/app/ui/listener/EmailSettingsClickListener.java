/*
 * Picks the email screen from the user's profile data. With no email in UserInfoRsp.Data it opens
 * BindEmailActivity; otherwise it opens ModifyEmailActivity, launched from UserInfoActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.ui.activity.BindEmailActivity;
import com.alrelio.cloud.ui.activity.ModifyEmailActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSettingsClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;
    /**
     * Captured at construction, so the branch reads whatever email this object holds at click
     * time.
     */
    public final UserInfoRsp.Data userInfo;

    public EmailSettingsClickListener(UserInfoRsp.Data data, UserInfoActivity activity) {
        this.userInfo = data;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoRsp.Data data = this.userInfo;
        UserInfoActivity activity = this.activity;
        int zero = UserInfoActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // TextUtils.isEmpty treats null and "" alike, so either one leads to the bind screen. A
        // null data object would throw here instead.
        if (TextUtils.isEmpty(data.getEmail())) {
            activity.startActivity(new Intent(activity, BindEmailActivity.class));
        } else {
            activity.startActivity(new Intent(activity, ModifyEmailActivity.class));
        }
    }
}
