/*
 * Collects client settings (base URL, headers, params, timeouts, logging and the JSON adapter) and
 * owns the OkHttpClient.Builder and the single client built from it. Setters shape the builder;
 * HttpManager.buildClient later installs the logging interceptors and builds the client, after
 * which requested is true and any further builder access logs a warning because the client already
 * exists.
 */
package app.net.request;

import android.util.Log;

import com.webank.mbank.wehttp2.TypeAdapter;
import com.webank.mbank.wehttp2.WeCookie;
import com.webank.mbank.wehttp2.WeLog;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WeConfig {
    public String baseUrl;
    public WeCookie cookie;

    public LogInterceptor logInterceptor;
    public boolean requested = false;
    public volatile TypeAdapter typeAdapter;
    public OkHttpClient.Builder clientBuilder;

    public Map<String, String> headers = new HashMap<>();
    public Map<String, String> params = new HashMap<>();

    public WeLog log;

    public WeLog.ILogTag logTag = new WeLog.ILogTag() {
        @Override
        public String tag(HttpUrl request, Object extra) {
            if (extra != null) {
                return extra.toString();
            }
            List<String> paths = request.pathSegments();
            // Tag with the last path segment, or a running request number
            return "["
                    + (paths != null && paths.size() > 0
                    ? paths.get(paths.size() - 1) : "req" + getRequestNo())
                    + "] ";
        }
    };
    /**
     * Shared by all instances; starts at -1 so the first number handed out is 0.
     */
    public static int requestCounter = -1;
    public volatile OkHttpClient client;

    private int getRequestNo() {
        synchronized (WeConfig.class) {
            requestCounter++;
            return requestCounter;
        }
    }

    public final void installLogInterceptor() {
        if (log == null) {
            return;
        }
        // The contains check keeps repeated calls from adding the same interceptors twice; log
        // goes in as an application interceptor, LogInterceptor as a network one.
        if (!getClientBuilder().interceptors().contains(log)) {
            getClientBuilder().addInterceptor(log);
            if (logInterceptor == null) {
                logInterceptor = new LogInterceptor(log);
            }
            OkHttpClient.Builder builder = getClientBuilder();
            if (logInterceptor == null) {
                throw new IllegalArgumentException("interceptor == null");
            }
            builder.addNetworkInterceptor(logInterceptor);
        }
    }

    /**
     * Only records settings; they take effect when buildClient installs interceptors, so call it
     * before the first request. A null logger or logTag keeps the current one.
     */
    public WeConfig setLogging(WeLog.Level level,
                               boolean logHeader,
                               boolean logBody,
                               WeLog.ILogTag logTag,
                               WeLog.Logger logger) {
        WeLog log = new WeLog();
        log.logHeader = logHeader;
        log.logBody = logBody;
        log.maxBodyLength = 3 * 1024;

        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        log.level = level;
        if (logger != null) {
            log.logger = logger;
        }
        if (logTag != null) {
            this.logTag = logTag;
        }
        this.log = log;
        return this;
    }

    /**
     * All three values are in seconds and go onto the shared builder, so they apply only if set
     * before the client is built.
     */
    public WeConfig setTimeouts(long connectTimeout, long readTimeout, long writeTimeout) {
        getClientBuilder().connectTimeout(connectTimeout, TimeUnit.SECONDS).readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        return this;
    }

    public TypeAdapter getTypeAdapter() {
        // Double-checked with a volatile field so only one JsonTypeAdapter is created per config.
        if (typeAdapter == null) {
            synchronized (this) {
                if (typeAdapter == null) {
                    typeAdapter = new JsonTypeAdapter();
                }
            }
        }
        return typeAdapter;
    }

    public WeConfig setBaseUrl(String baseUrl) {
        if (baseUrl != null && !baseUrl.endsWith("/"))
            baseUrl = baseUrl + "/";
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * A relative url is resolved beneath baseUrl; an absolute one is kept.
     */
    public String formatUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return baseUrl + url;
    }

    public OkHttpClient.Builder getClientBuilder() {
        // Created on first use; once requested is set the built client no longer reflects builder
        // changes, hence the warning.
        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder();
        }
        if (requested) {
            Log.w("WeConfig", "config after request");
        }
        return clientBuilder;
    }

}
