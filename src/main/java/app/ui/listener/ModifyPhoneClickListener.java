/*
 * Opens ModifyPhoneActivity from UserInfoActivity on every tap, with no extras. Unlike the email
 * listener, it does not branch on the user's current data.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.ModifyPhoneActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ModifyPhoneClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public ModifyPhoneClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity activity = this.activity;
        int zero = UserInfoActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, ModifyPhoneActivity.class));
    }
}
