/*
 * Click handler that opens the system VPN settings screen from the VPN check holder's item view
 * context, then dismisses that holder's dialog.
 */
package app.ui.check;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class VpnSettingsClickListener implements View.OnClickListener {
    public final VpnCheckHolder owner;

    @Override
    public final void onClick(View view) {
        VpnCheckHolder vpnCheckHolder = this.owner;
        vpnCheckHolder.getItemView().getContext().startActivity(new Intent("android.settings.VPN_SETTINGS"));
        Dialog dialog = vpnCheckHolder.dialog;
        // The holder's dialog must be set before any click, or this call throws.
        dialog.dismiss();
    }

    public VpnSettingsClickListener(VpnCheckHolder vpnCheckHolder) {
        this.owner = vpnCheckHolder;
    }
}
