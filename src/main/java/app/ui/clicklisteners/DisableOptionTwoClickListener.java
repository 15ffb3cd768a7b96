/*
 * Turns compact mode off on the owning window before calling refreshViews and
 * updateWindowPosition. That order lets both refresh steps work from the updated flag.
 */
package app.ui.clicklisteners;

import android.view.View;

public final class DisableOptionTwoClickListener implements View.OnClickListener {
    public final RecordingFloatWindow owner;

    public DisableOptionTwoClickListener(RecordingFloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.compact = false;
        owner.refreshViews();
        owner.updateWindowPosition();
    }
}
