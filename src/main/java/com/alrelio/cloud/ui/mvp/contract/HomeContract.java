/*
 * Home screen contract: the presenter fetches upgrade and user info and submits a pending task's
 * recording. The view gets the task back with the response, plus a user-info change notice.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;
import com.alrelio.cloud.task.PendingTask;

public interface HomeContract {
    interface View extends IBaseView {
        void handleSubmitEvidenceRsp(PendingTask task, SubmitEvidenceRsp rsp);

        void handleUserInfoChange();
    }

    interface Presenter extends IBasePresenter {
        void getAppUpgradeInfo();

        void getUserInfo();

        void submitPhoneScreenRecording(PendingTask task, int videoType);
    }
}
