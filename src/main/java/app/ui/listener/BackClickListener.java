/*
 * Click handler that sends a click to the list activity's onBackPressed, so the button acts like
 * the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.OutEvidenceListV2Activity;

public final class BackClickListener implements View.OnClickListener {

    public final OutEvidenceListV2Activity activity;

    public BackClickListener(OutEvidenceListV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
