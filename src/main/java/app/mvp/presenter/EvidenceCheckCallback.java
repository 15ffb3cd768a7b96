/*
 * Receives the OkHttp answer to an evidence hash lookup, parses its JSON body with Gson into an
 * EvidenceCheckRsp and hands the result to the presenter's view on the UI thread.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.bean.rsp.EvidenceCheckRsp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class EvidenceCheckCallback implements Callback {

    private final EvidenceCheckPresenter presenter;

    public EvidenceCheckCallback(EvidenceCheckPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A response without a body is dropped silently, and any body is parsed whatever its HTTP
        // status.
        if (response.body() != null) {
            try {
                String rspStr = response.body().string();
                EvidenceCheckRsp checkRsp = new Gson().fromJson(rspStr, EvidenceCheckRsp.class);
                ThreadUtils.runOnUiThread(() -> presenter.view.handleCheckHashResult(checkRsp));
            } catch (JsonSyntaxException | IOException e) {
                // A malformed body or a read error is only printed, and the view then gets no
                // call.
                e.printStackTrace();
            }
        }
    }
}
