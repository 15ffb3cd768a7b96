/*
 * Holds one WeConfig and turns it into a lazily built OkHttpClient that the config keeps and
 * reuses, hands out POST requests bound to this manager, and posts work to the Android main
 * thread. buildClient installs logging, sets the SSL socket factory and builds the client once,
 * then flags the config so later builder access only logs a warning.
 */
package app.net.request;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpManager {

    public WeConfig config;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking on WeConfig.class with the volatile client field lets only the first
     * caller build; config must already be set, for example through getConfig.
     */
    public OkHttpClient buildClient() {
        WeConfig config = this.config;
        if (config.client == null) {
            synchronized (WeConfig.class) {
                if (config.client == null) {
                    config.installLogInterceptor();
                    OkHttpClient.Builder builder = config.getClientBuilder();
                    SSLSocketFactory factory = null;
                    try {
                        SSLContext sslContext;
                        sslContext = Platform.get().getSSLContext();
                        // Null arguments make the context use the default key managers, trust
                        // managers and random source.
                        sslContext.init(null, null, null);
                        factory = sslContext.getSocketFactory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    builder.sslSocketFactory(factory, okhttp3.internal.Util.platformTrustManager());
                    config.client = config.getClientBuilder().build();
                    config.requested = true;
                }
            }
        }
        return config.client;
    }

    public WeConfig getConfig() {
        if (config == null) {
            config = new WeConfig();
        }
        return config;
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public PostRequest postRequest(String relativeUrl) {
        return new PostRequest(this, "POST", relativeUrl);
    }
}
