/*
 * Hands every click to the owning window's openHomeActivity. It ignores which view was clicked and
 * does nothing else.
 */
package app.ui.clicklisteners;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final RecordingFloatWindow owner;

    public CancelDialogClickListener(RecordingFloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.openHomeActivity();
    }
}
