/*
 * Handles the notarization-apply button on the evidence detail page, using the detail data the
 * activity has already loaded. With no application yet it applies with status 0; with status 3 it
 * opens the express-edit dialog; with any other status it applies and passes that status through.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.ui.view.EditExpressDialog;

/**
 * @classDesc 类描述：证据详情页面 点击公证申请，状态为3时修改快递信息
 */
public final class EditExpressClickListener implements View.OnClickListener {
    public final EvidenceDetailActivity activity;

    @Override
    public final void onClick(View v) {
        EvidenceDetailActivity activity = this.activity;
        EvidenceDetailRsp.DataBean detailData = activity.evidenceDetailData;
        // A click before the detail data has loaded does nothing.
        if (detailData != null) {
            EvidenceDetailRsp.DataBean.NotarizationApplyDataBean notarizationApply = detailData.notarizationApply;
            if (notarizationApply == null) {
                // Having no application on record is sent as status 0.
                activity.applyNotarization(activity.evidenceId, 0);
            } else {
                int status = notarizationApply.status;
                // Status 3 opens the express-edit dialog instead of applying. Its submit goes to
                // an ExpressConfirmCallback bound to this activity.
                if (status == 3) {
                    EditExpressDialog dialog = new EditExpressDialog(activity);
                    dialog.setCallback(new ExpressConfirmCallback(activity));
                    dialog.show();
                } else {
                    // Any status other than 3 is forwarded unchanged, for example status 1 calls
                    // applyNotarization with 1.
                    activity.applyNotarization(activity.evidenceId, status);
                }
            }
        }
    }

    public EditExpressClickListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }
}
