/*
 * Declares a video-recording screen's single call, fetching live parameters by a numeric id, and
 * the View callbacks for those parameters or for an error message.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.rsp.LiveParameterRsp;

public interface VideoRecordingContract {
    interface View extends IBaseView {
        void handleErrorMsg(String message);

        void handleLiveParameterRsp(LiveParameterRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void getLiveParameter(long id);
    }
}
