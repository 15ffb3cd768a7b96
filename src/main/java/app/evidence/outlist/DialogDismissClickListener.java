/*
 * Closes the held instruction dialog on a tap, using dismissAllowingStateLoss so the dismissal
 * still goes through after the host's state has been saved.
 */
package app.evidence.outlist;

import android.view.View;

/**
 * Close button of the instruction dialog: dismisses it.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final InstructionDialogFragment dialog;

    public DialogDismissClickListener(InstructionDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
