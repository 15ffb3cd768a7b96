package app.net.request;

import android.os.Handler;
import android.os.Looper;

import e.k.b.a.n_2;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpManager {

    public WeConfig config;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the client once per config. The lock is WeConfig.class, so builds for all configs
     * serialize here. config must already be set, because this method reads the field directly.
     */
    public n_2 buildClient() {
        WeConfig config = this.config;
        if (config.client == null) {
            synchronized (WeConfig.class) {
                if (config.client == null) {
                    // The log interceptor has to go onto the builder before the client is created
                    // from it.
                    config.installLogInterceptor();
                    n_2.b_2 builder = config.getClientBuilder();
                    SSLSocketFactory factory = null;
                    // If the SSL context cannot be set up, the error is printed and factory stays
                    // null but is still passed to the builder.
                    try {
                        SSLContext sslContext;
                        sslContext = e.k.b.a.a0.j.c_2.a.g();
                        sslContext.init(null, null, null);
                        factory = sslContext.getSocketFactory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    builder.b(factory);
                    config.client = new n_2(config.getClientBuilder());
                    // Set last, so builder access warns only after the client exists.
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
