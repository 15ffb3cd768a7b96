/*
 * Builds a bodiless request from the base request's URL, method and headers, tags it for cookie
 * logging, and opens a call on the manager's shared client.
 */
package app.net.request;

import okhttp3.Call;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpMethod;

public class PostRequest2 extends BaseRequest<PostRequest2> {

    public PostRequest2(HttpManager client, String httpMethod, String url) {
        super(client, httpMethod, url);
    }

    @Override
    public Call createCall() {
        HttpUrl httpUrl = buildUrl().build();
        Request.Builder request = headerBuilder;
        request.url(httpUrl);
        // Methods that require a body, such as POST, get an empty one.
        request.method(method, HttpMethod.requiresRequestBody(method) ? Util.EMPTY_REQUEST : null);
        request.tag(TextWrapper.class, new TextWrapper(client.getConfig().logTag.tag(httpUrl, headerBuilder.build().tag())));
        // Rebuilt after tagging so the sent request carries the TextWrapper.
        return client.buildClient().newCall(headerBuilder.build());
    }
}
