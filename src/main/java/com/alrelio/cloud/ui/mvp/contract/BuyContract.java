/*
 * Couples the purchase screen with its presenter. The presenter loads an evidence record by id,
 * its price by type and the free credit for an evidence type, and the view receives each answer.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.req.SubmitVideoRecordReq;
import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp;
import com.alrelio.cloud.bean.rsp.EvidencePrice;
import com.alrelio.cloud.bean.rsp.FreeCreditRsp;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;

public interface BuyContract {
    interface View extends IBaseView {
        void handleEvidenceDetail(EvidenceDetailRsp.DataBean bean);

        /**
         * The price arrives together with the evidence type and a message.
         */
        void handleEvidencePrice(EvidencePrice price, String evidenceType, String msg);

        void handleFreeCreditRsp(FreeCreditRsp rsp);

        /**
         * The view gets the submitted request back beside the server's response.
         */
        void handleSubmitEvidenceRsp(SubmitVideoRecordReq req, SubmitEvidenceRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void getEvidenceDetail(long id);

        void queryEvidencePrice(String type);

        void queryFreeCredit(String evidenceType);
    }
}
