/*
 * Builds and shows a confirmation dialog on click from the user info screen. The builder gets the
 * tips title, a fixed message, and confirm and cancel buttons whose texts come from string
 * resources. Both button listeners hold the same activity, and show is called last, after every
 * field is set.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UserInfoActivity;
import com.alrelio.cloud.ui.view.FzAlertDialog;
import com.alrelio.cloud.R;

public final class LogoutDialogClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;

    public LogoutDialogClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FzAlertDialog.Builder builder = new FzAlertDialog.Builder(activity);
        builder.setTitle(R.string.tips);
        // The message is assigned to the field directly, unlike the title, which goes through
        // setTitle with a resource id.
        builder.message = "\u60a8\u786e\u5b9a\u8981\u6ce8\u9500\u8d26\u53f7\u5417\uff1f\u6ce8\u9500\u8d26\u53f7\u540e\uff0c\u76f8\u5173\u8bc1\u636e\u4fe1\u606f\u5c06\u540c\u6b65\u6ce8\u9500\u3002";
        String confirmText = activity.getString(R.string.confirm);
        // Confirm is handled by LogoutClickListener, while cancel finishes the activity
        // rather than only closing the dialog.
        LogoutClickListener confirmListener = new LogoutClickListener(activity);
        builder.okText = confirmText;
        builder.okListener = confirmListener;
        String cancelText = activity.getString(R.string.cancel);
        LogoutCancelClickListener cancelListener = new LogoutCancelClickListener(activity);
        builder.cancelText = cancelText;
        builder.cancelListener = cancelListener;
        builder.show();
    }
}
