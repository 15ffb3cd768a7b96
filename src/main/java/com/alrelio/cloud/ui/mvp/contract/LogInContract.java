/*
 * Declares the calls a login screen's presenter takes (password login, sending an SMS to a phone,
 * WeChat login with a code) and the View callbacks that carry the login, SMS and WeChat-login
 * answers back.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.rsp.LogInRsp;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.bean.rsp.WxLoginRsp;

public interface LogInContract {
    interface View extends IBaseView {
        /**
         * Takes the login answer and a user-info answer together in one call.
         */
        void handleLoginResult(LogInRsp result, UserInfoRsp rsp);

        void handleSendSmsResult(CommonResult result);

        void wxBind(WxLoginRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void login(String username, String password);

        void sendSms(String phone);

        void wxLogin(String code);
    }
}
