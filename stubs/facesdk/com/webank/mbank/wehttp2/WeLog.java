// Stands in for WebANK wehttp2's logging interceptor: one line per request and per response.
package com.webank.mbank.wehttp2;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WeLog implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public boolean logHeader, logBody;
    public int maxBodyLength;
    public Level level = Level.NONE;
    public Logger logger = msg -> Log.d("WeHttp", msg);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Every level but NONE logs only these two lines here, and logHeader, logBody and
        // maxBodyLength are never read, so no headers or bodies are logged.
        if (level == Level.NONE || logger == null) return chain.proceed(request);
        logger.log("--> " + request.method() + ' ' + request.url());
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + ' ' + request.url());
        return response;
    }

    public interface Logger {
        void log(String msg);
    }

    public interface ILogTag {
        String tag(HttpUrl url, Object extra);
    }
}
