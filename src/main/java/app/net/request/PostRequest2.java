package app.net.request;

import com.webank.mbank.okhttp3.Call;

import e.k.b.a.k_2;
import e.k.b.a.n_2;
import e.k.b.a.p;
import e.k.b.a.q;

public class PostRequest2 extends BaseRequest<PostRequest2> {

    public PostRequest2(HttpManager client, String httpMethod, String url) {
        super(client, httpMethod, url);
    }

    @Override
    public Call createCall() {
        k_2 httpUrl = buildUrl().b();
        q.a_2 request = headerBuilder;
        request.e(httpUrl);
        request.c(method, null);
        // The tag is built from the URL and any Object-keyed tag already set, then stored under
        // TextWrapper.class so LogInterceptor can prefix Cookie lines with it.
        request.d(TextWrapper.class, new TextWrapper(client.getConfig().logTag.tag(httpUrl, headerBuilder.e_4.get(Object.class))));
        n_2 build = client.buildClient();
        return p.a(build, headerBuilder.a(), false);
    }
}
