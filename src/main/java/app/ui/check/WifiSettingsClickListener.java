/*
 * Click handler for the agent check holder that opens the same Wi-Fi settings screen as the
 * network check's listener, then dismisses the holder's dialog after the activity is launched.
 */
package app.ui.check;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final AgentCheckHolder owner;

    @Override
    public final void onClick(View view) {
        AgentCheckHolder agentCheckHolder = this.owner;
        agentCheckHolder.getItemView().getContext().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        Dialog dialog = agentCheckHolder.dialog;
        dialog.dismiss();
    }

    public WifiSettingsClickListener(AgentCheckHolder agentCheckHolder) {
        this.owner = agentCheckHolder;
    }
}
