/*
 * Builds the OkHttpClient that RetrofitProvider uses and holds the logging helpers. Each request
 * passes four interceptors in the order they are added: timing, token header, token-expiry check,
 * then body logging. Because the logger comes last, it sees the request with appToken already set.
 * Both token interceptors share isTokenRequired, and LogToFileLogger writes through logToFile.
 */
package app.network;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.bean.CommonResult;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkClient {
    public static final String TAG = "f";
    public static final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

    /**
     * Times the rest of the chain, including later interceptors and the network call, and logs the
     * duration with the thread id.
     */
    public static class ProfileInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            final long start = SystemClock.elapsedRealtime();
            Response response = chain.proceed(chain.request());
            final long duration = SystemClock.elapsedRealtime() - start;

            try {
                Log.d(TAG, "(" + Thread.currentThread().getId() + ") takes " + duration + " ms");
            } catch (Exception e) {
                Log.e(TAG, "ProfileInterceptor intercept: ", e);
            }

            return response;
        }
    }
    public static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // The stored token is read on every request, so a token saved or removed after login
            // applies to the next call without rebuilding the client.
            String token = SPUtils.getInstance().getString("key_token");
            Request.Builder b = request.newBuilder();
            //1、如果rquest header已经有了这个param，先删除
            b.removeHeader("appToken");
            //2、如果不需要Token，不用添加这个参数
            if (NetworkClient.isTokenRequired(request)) {
                //没有Token，给空串""
                b.addHeader("appToken", StringUtils.null2Length0(token));
            }
            request = b.build();

            return chain.proceed(request);
        }
    }
    /**
     * Stops calls that need a token but carry an empty appToken before they reach the network.
     * After a successful reply it reads the body as CommonResult. When that reports an expired
     * token, it clears the stored token and the user info and still returns the response
     * unchanged.
     */
    public class TokenExpiryInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // TokenInterceptor writes an empty string when no token is stored, so this test
            // catches the logged-out case and throws the code that ErrorHandlingObserver keeps
            // silent.
            if (TextUtils.isEmpty(request.header("appToken")) && isTokenRequired(request)) {
                Log.e(NetworkClient.TAG, "gotoLoginPage_01");
                throw new ApiException("CODE_TOKEN_EXPIRED", "Token required");
            }

            Response response = chain.proceed(request);

            CommonResult parsedBody = null;
            if (null != response && response.isSuccessful()) {
                try {
                    // peekBody copies the body without consuming it, so Retrofit's converter can
                    // still read the full response afterwards.
                    String content = response.peekBody(Long.MAX_VALUE).string();
                    parsedBody = new Gson().fromJson(content, CommonResult.class);
                } catch (Exception e) {
                    Log.e(NetworkClient.TAG, "parseCommonResult: ", e);
                }
            }
            // A body that fails to parse leaves parsedBody null and counts as not expired.
            boolean tokenExpired = null == response || (response.isSuccessful() && null != parsedBody && parsedBody.isTokenExpired());
            if (tokenExpired) {
                Log.e(NetworkClient.TAG, "gotoLoginPage_02");
                SPUtils.getInstance().remove("key_token");
                FzApp.getInstance().setUserInfo(null);
            }
            return response;
        }
    }

    public static class NetworkClientHolder {
        public final static NetworkClient INSTANCE = new NetworkClient();
    }
    public NetworkClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File cacheDirectory = new File(FzApp.getAppContext().getCacheDir(), "httpcache");
        // Responses may be cached on disk in httpcache under the app cache directory, capped at 20
        // MiB.
        Cache cache = new Cache(cacheDirectory, 20 * 1024 * 1024L);
        okHttpClient = builder.cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ProfileInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new TokenExpiryInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(LogToFileLogger.INSTANCE).setLevel(logLevel))
                .build();

        Dispatcher dispatcher = okHttpClient.dispatcher();
        // At most 10 calls run at once per host; further calls wait in the dispatcher queue.
        dispatcher.setMaxRequestsPerHost(10); //same domain
    }

    /**
     * Pretty-printing Gson that LogToFileLogger fills on first use; it stays null until the first
     * JSON log line arrives.
     */
    public static Gson gson;
    public OkHttpClient okHttpClient;

    /**
     * Returns true by default. Example: the header No-Token: yes returns false, because the check
     * ignores case. An empty decoded URL also returns false, and a decoding failure is logged and
     * still returns true.
     */
    public static boolean isTokenRequired(Request request) {
        try {
            String url = URLDecoder.decode(request.url().toString(), "UTF-8");
            String noTokenReq = request.header("No-Token");
            if ("Yes".equalsIgnoreCase(noTokenReq)) {
                return false;
            } else if (TextUtils.isEmpty(url)) {
                return false;
            }
        } catch (Exception e) {
            Log.e(NetworkClient.TAG, "isTokenRequired: ", e);
        }
        return true;
    }
    /**
     * Messages longer than 2048 characters are dropped. Others get the thread id prefix and go to
     * both logcat and the LogUtils file log.
     */
    public static void logToFile(String t) {
        if (t.length() > 2048) return;
        t = "(" + Thread.currentThread().getId() + ") " + t;
        Log.w(TAG, t);
        LogUtils.file(TAG, t);
    }
}
