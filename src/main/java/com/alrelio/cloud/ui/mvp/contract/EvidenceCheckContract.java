/*
 * The presenter submits a hash for checking, and the view receives the check result.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.rsp.EvidenceCheckRsp;

public interface EvidenceCheckContract {
    interface View extends IBaseView {
        void handleCheckHashResult(EvidenceCheckRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void checkHash(String hash);
    }
}
