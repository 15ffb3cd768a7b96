/*
 * Looks up evidence for a hash with a plain asynchronous OkHttp GET instead of the RxJava path, so
 * the request is not tracked by addDisposable.
 */
package app.mvp.presenter;

import com.alrelio.cloud.ui.mvp.contract.EvidenceCheckContract;

import app.network.NetworkClient;
import okhttp3.Request;

public class EvidenceCheckPresenter extends BasePresenter<EvidenceCheckContract.View> implements EvidenceCheckContract.Presenter {

    @Override
    public void checkHash(String hash) {
        // The base URL can be overridden by the chain.base.url system property.
        String url = System.getProperty("chain.base.url", "http://www.zxinchain.com") + "/api/chain/evidence?hash=" + hash;

        Request request = new Request.Builder()
                .url(url)
                .build();

        NetworkClient.NetworkClientHolder.INSTANCE.okHttpClient.newCall(request).enqueue(new EvidenceCheckCallback(this));
    }
}
