/*
 * Runs the dialog's okListener with the clicked view when one is set, then dismisses the dialog.
 * The dismiss happens whether or not a listener exists, so this button always closes the dialog.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.ui.view.FzAlertDialog;

public final class AlertSecondButtonClickListener implements View.OnClickListener {
    public final FzAlertDialog alertDialog;

    public AlertSecondButtonClickListener(FzAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener okListener = alertDialog.okListener;
        if (okListener != null) {
            okListener.onClick(v);
        }
        alertDialog.dismiss();
    }
}
