/*
 * Declares the WeChat binding screen: binding a phone number to a WeChat user with an SMS code and
 * union id, sending that SMS, and WeChat login by code. The View takes the login, SMS and
 * WeChat-login answers.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.rsp.LogInRsp;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.bean.rsp.WxLoginRsp;

public interface WxBindContract {
    interface View extends IBaseView {
        void handleLoginResult(LogInRsp result, UserInfoRsp rsp);

        void handleSendSmsResult(CommonResult result);

        void wxBind(WxLoginRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void bindWx(String phoneNumber, String code, String wxUserId, String unionId);

        void sendSms(String phoneNumber);

        void wxLogin(String wxLoginCode);
    }
}
