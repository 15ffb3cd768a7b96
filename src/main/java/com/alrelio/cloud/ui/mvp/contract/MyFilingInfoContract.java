/*
 * Declares the filing-information screen's calls: commit a filing request, query the saved filing,
 * upload a file of a given kind, and open a URL in a browser. The View has one callback each for
 * the commit, query and upload answers.
 */
package com.alrelio.cloud.ui.mvp.contract;

import android.content.Context;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;
import com.alrelio.cloud.bean.CommonStringResult;
import com.alrelio.cloud.bean.req.CommitMyFillingReq;
import com.alrelio.cloud.bean.rsp.QueryMyFillingInfoResp;

import java.io.File;

public interface MyFilingInfoContract {
    interface View extends IBaseView {
        void handleCommitMyFillingSucc(CommonStringResult bean);

        void handleQueryMyFillingSucc(QueryMyFillingInfoResp bean);

        void handleUploadFile(int tag, String url);
    }

    interface Presenter extends IBasePresenter {
        void commitMyFilling(CommitMyFillingReq req);

        void queryMyFilling();

        void uploadFile(int type, File file);

        /**
         * Takes a Context because starting a browser activity on Android needs one.
         */
        void jumpUriByBrowser(Context context, String url);
    }
}
