/*
 * Runs the dialog's extraListener with the clicked view when one is set, then dismisses the
 * dialog. The dismiss happens whether or not a listener exists, so this button always closes the
 * dialog.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.ui.view.FzAlertDialog;

public final class AlertThirdButtonClickListener implements View.OnClickListener {
    public final FzAlertDialog alertDialog;

    public AlertThirdButtonClickListener(FzAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener extraListener = alertDialog.extraListener;
        if (extraListener != null) {
            extraListener.onClick(v);
        }
        alertDialog.dismiss();
    }
}
