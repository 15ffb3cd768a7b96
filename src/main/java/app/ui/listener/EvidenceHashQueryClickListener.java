package app.ui.listener;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.EvidenceCheckActivity;

import app.mvp.presenter.EvidenceCheckCallback;
import app.mvp.presenter.EvidenceCheckPresenter;
import app.network.NetworkClient;

import java.util.Objects;

import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

public final class EvidenceHashQueryClickListener implements View.OnClickListener {

    public final EvidenceCheckActivity activity;

    public EvidenceHashQueryClickListener(EvidenceCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EvidenceCheckActivity activity = this.activity;
        int unsetCode = EvidenceCheckActivity.UNSET_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EvidenceCheckPresenter presenter = (EvidenceCheckPresenter) activity.presenter;
        String text = b.z.AppHelper.trimmedText((AppCompatEditText) activity.findViewById(R.id.editHash));
        // A null presenter throws NullPointerException here, so no request is built or sent
        // without one.
        Objects.requireNonNull(presenter);
        // The base address comes from the chain.base.url system property, falling back to a
        // built-in default. Uri.encode percent-encodes the hash, so an input such as "a b" goes
        // into the query as "a%20b".
        String url = System.getProperty("chain.base.url", "http://www.zxinchain.com") + "/api/chain/evidence?hash=" + Uri.encode(text);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request build = builder.build();
        com.google.gson.Gson gson = NetworkClient.gson;
        // enqueue runs the call off the main thread; EvidenceCheckCallback hands the answer to the
        // view on the UI thread.
        NetworkClient.NetworkClientHolder.INSTANCE.okHttpClient.newCall(build).enqueue(new EvidenceCheckCallback(presenter));
    }
}
