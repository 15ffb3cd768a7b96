/*
 * Shows the instruction dialog on the WeiXin evidence page when clicked. The activity is kept as
 * its own type but used here only through the base class, and each click builds a new dialog
 * fragment.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

import app.base.BaseActivity;
import app.evidence.outlist.InstructionDialogFragment;

/**
 * @classDesc 类描述：微信证据页面 显示说明对话框
 */
public final class WeiXinEvidenceSubmitClickListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    @Override
    public final void onClick(View v) {
        BaseActivity activity = this.activity;
        activity.showDialogFragment(new InstructionDialogFragment());
    }

    public WeiXinEvidenceSubmitClickListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }
}
