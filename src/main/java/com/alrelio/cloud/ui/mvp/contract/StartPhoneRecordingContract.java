/*
 * Declares the phone-recording start screen's calls, checking whether an agent has a pending
 * record and querying free credit by name, with one View callback for each answer.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.rsp.CommonBooleanResult;
import com.alrelio.cloud.bean.rsp.FreeCreditRsp;

public interface StartPhoneRecordingContract {
    interface View extends IBaseView {
        void handleCheckPendingRecord(CommonBooleanResult result);

        void handleFreeCreditRsp(FreeCreditRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void checkPendingRecord(String agentId);

        void queryFreeCredit(String name);
    }
}
