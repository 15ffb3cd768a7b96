/*
 * Click handler that asks EvidenceDetailActivity to load payment information for the literal type
 * 2. The loading itself happens in loadPayInfo.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

public final class EvidenceDetailTypeTwoClick implements View.OnClickListener {
    public final EvidenceDetailActivity activity;

    @Override
    public final void onClick(View v) {
        EvidenceDetailActivity activity = this.activity;
        activity.loadPayInfo(2);
    }

    public EvidenceDetailTypeTwoClick(EvidenceDetailActivity activity) {
        this.activity = activity;
    }
}
