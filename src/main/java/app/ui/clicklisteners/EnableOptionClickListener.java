/*
 * Sets the window's compact flag to true, then redraws and repositions the window. The flag is set
 * first so both refresh calls see it.
 */
package app.ui.clicklisteners;

import android.view.View;

public final class EnableOptionClickListener implements View.OnClickListener {
    public final RecordingFloatWindow owner;

    public EnableOptionClickListener(RecordingFloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.compact = true;
        owner.refreshViews();
        owner.updateWindowPosition();
    }
}
