/*
 * Routes clicks inside the security dialog by view id. The close icon just dismisses the dialog.
 * The confirm button reports the dialog's isSecure value to the callback and then dismisses it.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.ui.view.SecurityDialog;
import com.alrelio.cloud.R;

public final class SecurityDialogClickListener implements View.OnClickListener {
    public final SecurityDialog.SecurityCallBack callBack;
    public final SecurityDialog dialog;

    public SecurityDialogClickListener(SecurityDialog.SecurityCallBack callBack, SecurityDialog dialog) {
        this.callBack = callBack;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dialog.dismiss();
        } else if (id == R.id.tv_confirm) {
            // isSecure is read before dismiss. Clicks on any other id are ignored.
            callBack.confirmSecurity(dialog.isSecure());
            dialog.dismiss();
        }
    }
}
