/*
 * Clears the window's compact flag, then redraws its views and repositions it. The flag is written
 * before both refresh calls so they run against the new value.
 */
package app.ui.clicklisteners;

import android.view.View;

public final class DisableOptionClickListener implements View.OnClickListener {
    public final RecordingFloatWindow dialog;

    public DisableOptionClickListener(RecordingFloatWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.compact = false;
        dialog.refreshViews();
        dialog.updateWindowPosition();
    }
}
