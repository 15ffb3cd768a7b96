/*
 * Declares the web-recording start screens' calls: checking a file for an evidence type, checking
 * for pending records, querying free credit, and submitting either a batch from a file or a single
 * prepared request. Each answer comes back through a View handler.
 */
package com.alrelio.cloud.ui.mvp.contract;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.req.SubmitWebRecordReq;
import com.alrelio.cloud.bean.rsp.CheckUrlResult;
import com.alrelio.cloud.bean.rsp.CommonBooleanResult;
import com.alrelio.cloud.bean.rsp.FreeCreditRsp;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;

import java.io.File;

public interface StartWebRecordingContract {
    /**
     * The single-page screen never checks a file and the batch screen never asks for free credit,
     * so those two have empty defaults.
     */
    interface View extends IBaseView {
        default void handleCheckFileResult(CheckUrlResult result) {
        }

        void handleCheckPendingRecord(CommonBooleanResult result);

        default void handleFreeCreditRsp(FreeCreditRsp rsp) {
        }

        void handleSubmitWebRecordingResult(SubmitEvidenceRsp rsp);
    }

    interface Presenter extends IBasePresenter {
        void checkFile(String evidenceType, File file);

        void checkPendingRecord();

        void queryFreeCredit();

        /**
         * The batch form takes the evidence type, a version number and the file; the single form
         * takes one prepared request object.
         */
        void submitBatchWebRecording(String evidenceType, int versionType, File file);

        void submitSubmitWebRecording(SubmitWebRecordReq req);
    }
}
