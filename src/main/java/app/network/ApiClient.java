package app.network;

import com.alrelio.cloud.network.IApiService;

/**
 * Builds the IApiService proxy from the shared RetrofitProvider during construction.
 */
public class ApiClient {

    public static class ApiClientHolder {
        public final static ApiClient INSTANCE = new ApiClient();
    }

    public IApiService api;
    //构造方法，用于做初始化工作
    public ApiClient() {
        RetrofitProvider instance;
        // Locking on the class makes concurrent first constructions share one RetrofitProvider.
        // The base URL here is used only by the call that creates it. The setting api.base.url
        // (a system property) points the app at another server, such as the stand-in on this machine.
        synchronized (RetrofitProvider.class) {
            if (RetrofitProvider.INSTANCE == null) {
                RetrofitProvider.INSTANCE = new RetrofitProvider(System.getProperty("api.base.url", "https://service.example"));
            }
            instance = RetrofitProvider.INSTANCE;
        }
        // Retrofit checks that IApiService is a non-generic interface and proxies every call.
        api = instance.retrofit.create(IApiService.class);
    }
}
