/*
 * Couples the screen that creates this evidence type with its presenter. The presenter checks for
 * a pending record, queries free credit and submits the request. The view has one result handler
 * for each of these calls, in the same order.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.req.SubmitWeiXinEvidenceReq;
import com.alrelio.cloud.bean.rsp.CommonBooleanResult;
import com.alrelio.cloud.bean.rsp.FreeCreditRsp;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;

public interface CreateWeiXinEvidenceContract {
    interface View extends IBaseView {
        void handleCheckPendingRecord(CommonBooleanResult result);

        void handleFreeCreditRsp(FreeCreditRsp rsp);

        void handleSubmitWeiXinEvidenceResult(SubmitEvidenceRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void checkPendingRecord();

        void queryFreeCredit();

        void submitWeiXinEvidence(SubmitWeiXinEvidenceReq req);
    }
}
