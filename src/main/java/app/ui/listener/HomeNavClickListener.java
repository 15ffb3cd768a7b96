/*
 * Returns from the evidence creation screen to HomeActivity on click, passing mode 2 and evidence
 * id 0L, then finishes the creation screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;
import com.alrelio.cloud.ui.activity.HomeActivity;

public final class HomeNavClickListener implements View.OnClickListener {

    public final CreateWeiXinEvidenceActivity activity;

    public HomeNavClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("key_mode", 2);
        // The id is put as a long, so a reader must use getLongExtra to get it.
        intent.putExtra("key_evidence_Id", 0L);
        activity.startActivity(intent);
        activity.finish();
    }
}
