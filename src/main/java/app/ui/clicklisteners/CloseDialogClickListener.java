/*
 * Delegates every click to openHomeActivity on the owning window. The clicked view is ignored and
 * nothing else changes.
 */
package app.ui.clicklisteners;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final RecordingFloatWindow owner;

    public CloseDialogClickListener(RecordingFloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.openHomeActivity();
    }
}
