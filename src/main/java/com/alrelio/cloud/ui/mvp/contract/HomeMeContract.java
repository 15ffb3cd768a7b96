/*
 * The presenter requests the unread message count, and the view receives the response.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.rsp.UnReadMsgCountRsp;

public interface HomeMeContract {
    interface View extends IBaseView {
        void handleUnreadMessageCountRsp(UnReadMsgCountRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void getUnreadMessageCount();
    }
}
