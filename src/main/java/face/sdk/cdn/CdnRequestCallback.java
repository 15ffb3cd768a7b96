/*
 * Passed to a WeReq request as its callback. The CdnGradeInfo given in is shared with the caller,
 * who reads the answer from it after onSuccess has run.
 */
package face.sdk.cdn;

import android.content.Context;

import com.webank.mbank.wehttp2.WeReq;
import com.webank.normal.tools.WLogger;

import java.io.IOException;

import app.face.liveness.BasePresenter;

/**
 * Keeps the answer of the CDN grade request in info; a failure is only logged.
 */
public class CdnRequestCallback implements WeReq.Callback<Object> {
    public final CdnGradeInfo info;
    public final Context context;
    public final BasePresenter presenter;

    public CdnRequestCallback(CdnGradeInfo info, Context context, BasePresenter presenter) {
        this.info = info;
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onStart(WeReq request) {
    }

    @Override
    public void onSuccess(WeReq request, Object result) {
        info.answer = result;
    }

    @Override
    public void onFailed(WeReq request, WeReq.ErrorType type, int code, String msg, IOException error) {
        // Logs the error kind, code and message. info.answer keeps whatever it held before, which
        // is null if it was never set.
        WLogger.e("GetCdnInfo", "getConfigInfo failed:" + type + ",code=" + code + ",msg=" + msg);
    }

    @Override
    public void onFinish() {
    }
}
