/*
 * Network interceptor that, when the WeLog level is HEADERS or BODY, writes each Cookie header of
 * the outgoing request as one log line, then passes the request on unchanged.
 */
package app.net.request;

import okhttp3.Interceptor;
import com.webank.mbank.wehttp2.WeLog;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class LogInterceptor implements Interceptor {
    public WeLog log;

    public LogInterceptor(WeLog log) {
        this.log = log;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (log.level == WeLog.Level.HEADERS
                || log.level == WeLog.Level.BODY) {
            Request req = chain.request();
            Headers headers = req.headers();
            // Cookie headers are logged here, optionally prefixed with the request tag
            for (int i = 0; i < headers.size(); i++) {
                String name = headers.name(i);
                if ("Cookie".equals(name)) {
                    // The TextWrapper tag is attached in PostRequest2.createCall; its text is
                    // prefixed only when logBody is on, e.g. "[login] Cookie:a=1".
                    TextWrapper wrapper = TextWrapper.class.cast(req.tag(TextWrapper.class));
                    String logLine = new StringBuilder()
                            .append(log.logBody && wrapper != null ? wrapper.text : "")
                            .append(name)
                            .append(":")
                            .append(headers.value(i))
                            .toString();

                    WeLog.Logger logger1 = log.logger;
                    // With no logger set the line is built but dropped.
                    if (logger1 != null) {
                        logger1.log(logLine);
                    }
                }
            }
        }
        // Proceeds in every case, so logging never alters or blocks the call.
        return chain.proceed(chain.request());
    }
}
