/*
 * Declares the real-name check: the presenter fetches face-SDK input data for a name and ID-card
 * number in a first and a V2 form, and queries the verification result by ID card in both forms.
 * The View takes each answer.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.rsp.VerifyIdV2Rsp;

import face.sdk.config.FaceSdkConfig;

public interface RealNameVerificationContract {
    interface View extends IBaseView {
        void handleFaceVerifySdkInputData(FaceSdkConfig.InputData inputData);

        void handleFaceVerifySdkInputDataV2(VerifyIdV2Rsp data);

        void handleVerifyIdResult(CommonResult result);
    }

    interface Presenter extends IBasePresenter {
        void getFaceVerifySdkInputData(String name, String idCard);

        void getFaceVerifySdkInputDataV2(String name, String idCard);

        void queryVerifyIdResult(String idCard);

        void queryVerifyIdResultV2(String idCard);
    }
}
