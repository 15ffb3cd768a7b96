/*
 * Click handler for the network check holder: it opens the system Wi-Fi settings screen from the
 * holder's item view context, then dismisses the holder's dialog, which must be set before any
 * click.
 */
package app.ui.check;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class WifiPanelClickListener implements View.OnClickListener {
    public final NetworkCheckHolder owner;

    @Override
    public final void onClick(View view) {
        NetworkCheckHolder networkCheckHolder = this.owner;
        networkCheckHolder.getItemView().getContext().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        Dialog dialog = networkCheckHolder.dialog;
        dialog.dismiss();
    }

    public WifiPanelClickListener(NetworkCheckHolder networkCheckHolder) {
        this.owner = networkCheckHolder;
    }
}
