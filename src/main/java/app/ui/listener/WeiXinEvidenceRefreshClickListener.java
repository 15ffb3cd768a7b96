package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

/**
 * @classDesc 类描述：微信证据页面 点击刷新按钮
 */
public final class WeiXinEvidenceRefreshClickListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        // A click always submits with free credit requested, whatever state the page is in.
        this.activity.submitEvidence(true);
    }

    public WeiXinEvidenceRefreshClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
}
