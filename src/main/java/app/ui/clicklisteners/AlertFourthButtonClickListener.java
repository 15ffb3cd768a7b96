/*
 * Runs the dialog's centerListener with the clicked view when one is set, then dismisses the
 * dialog. The dismiss happens whether or not a listener exists, so this button always closes the
 * dialog.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.ui.view.FzAlertDialog;

public final class AlertFourthButtonClickListener implements View.OnClickListener {
    public final FzAlertDialog alertDialog;

    public AlertFourthButtonClickListener(FzAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener centerListener = alertDialog.centerListener;
        if (centerListener != null) {
            centerListener.onClick(v);
        }
        alertDialog.dismiss();
    }
}
