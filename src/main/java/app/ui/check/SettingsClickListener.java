/*
 * Click handler that takes the user from a holder's dialog to the system Settings screen and
 * closes that dialog.
 */
package app.ui.check;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final DeveloperOptionsCheckHolder owner;

    @Override
    public final void onClick(View view) {
        DeveloperOptionsCheckHolder developerOptionsCheckHolder = this.owner;
        // The activity is started from the item view's context before the dismiss, and the
        // holder's dialog field must be set by then.
        developerOptionsCheckHolder.getItemView().getContext().startActivity(new Intent("android.settings.SETTINGS"));
        Dialog dialog = developerOptionsCheckHolder.dialog;
        dialog.dismiss();
    }

    public SettingsClickListener(DeveloperOptionsCheckHolder developerOptionsCheckHolder) {
        this.owner = developerOptionsCheckHolder;
    }
}
