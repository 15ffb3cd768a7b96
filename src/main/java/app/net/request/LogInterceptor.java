package app.net.request;

import com.webank.mbank.okhttp3.Interceptor;
import com.webank.mbank.wehttp2.WeLog;
import com.webank.mbank.wehttp2.WeLog$b;

import e.k.b.a.q;
import e.k.b.a.u;

import java.io.IOException;

public class LogInterceptor implements Interceptor {
    public WeLog log;

    public LogInterceptor(WeLog log) {
        this.log = log;
    }

    @Override
    public u intercept(Chain chain) throws IOException {
        // Only the HEADERS and BODY levels log. At any other level the request passes straight
        // through.
        if (log.f == WeLog.d_2.HEADERS
                || log.f == WeLog.d_2.BODY) {
            q req = ((e.k.b.a.a0.g.e_2) chain).f;
            e.k.b.a.j_2 headers = req.c;
            // Cookie headers are logged here, optionally prefixed with the request tag
            for (int i = 0; i < headers.f(); i++) {
                String name = headers.d(i);
                // The match is exact and case-sensitive, so only headers named "Cookie" are
                // logged.
                if ("Cookie".equals(name)) {
                    TextWrapper wrapper = TextWrapper.class.cast(req.e_4.get(TextWrapper.class));
                    WeLog.c_2 logger = log.c;
                    String logLine = new StringBuilder()
                            .append(log.b && wrapper != null ? wrapper.text : "")
                            .append(name)
                            .append(":")
                            .append(headers.g(i))
                            .toString();

                    // log.c is assumed to be a WeLog$b. The line is dropped when its outer WeLog
                    // has no logger.
                    WeLog$b b = ((WeLog$b) logger);
                    WeLog.Logger logger1 = b.this$0.d;
                    if (logger1 != null) {
                        logger1.log(logLine);
                    }
                }
            }
        }
        return ((e.k.b.a.a0.g.e_2) chain).proceed(((e.k.b.a.a0.g.e_2) chain).f);
    }
}
