/*
 * Couples the photo evidence screen with its presenter. The presenter checks for a pending record,
 * queries free credit and submits the photo request. The view has one result handler for each of
 * these calls, in the same order.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.req.CreatePhotoEvidenceReq;
import com.alrelio.cloud.bean.rsp.CommonBooleanResult;
import com.alrelio.cloud.bean.rsp.FreeCreditRsp;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;

public interface CreatePhotoEvidenceContract {
    interface View extends IBaseView {
        void handleCheckPendingRecord(CommonBooleanResult result);

        void handleFreeCreditRsp(FreeCreditRsp rsp);

        void handlePhotoEvidenceResult(SubmitEvidenceRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void checkPendingRecord();

        void queryFreeCredit();

        void submitPhotoEvidence(CreatePhotoEvidenceReq req);
    }
}
