/*
 * Base for OkHttp-backed requests driven by an HttpManager whose config supplies shared headers,
 * shared query parameters, URL formatting and a type adapter for response bodies. A subclass
 * builds the Call in createCall, and getCall caches it so execute, cancel and repeated calls all
 * work on one Call. The asynchronous execute inspects ExecuteOnCaller on the callback's methods,
 * wraps the callback in MainThreadCallback, reports onStart, then enqueues an OkCallback. The
 * synchronous execute runs the same Call on the calling thread and turns failures into
 * RequestException tagged NETWORK, HTTP or LOCAL.
 */
package app.net.request;

import com.webank.mbank.wehttp2.TypeUtils;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import com.webank.mbank.wehttp2.WeReq;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<R extends BaseRequest> implements WeReq {

    public HttpManager client;                                     // 网络连接管理
    public String url, method;                                     // 请求URL 及 方法
    /**
     * Filled by addHeader; buildUrl adds these entries to the URL as query parameters after the
     * shared ones, not as HTTP headers.
     */
    public Map<String, String> headers;                            // 请求参数
    /**
     * Created in the constructor with the shared headers already added; PostRequest.createCall
     * later sets the URL and method on this same builder.
     */
    public Request.Builder headerBuilder;                          // Okhttp请求头构造器
    public Call call;                                              // Okhttp请求实例

    public BaseRequest(HttpManager client, String method, String url) {  // 构造函数
        this.client = client;                      // 网络连接管理
        this.method = method;                       // 设置请求方法
        this.url = url;                             // 设置请求URL

        Request.Builder builder = new Request.Builder();
        this.headerBuilder = builder;

        // Shared headers are copied into the builder once; the early return comes after
        // headerBuilder is set, so the field is set even with no shared headers.
        Map<String, String> map = this.client.getConfig().headers;     // 公共请求头
        if (map == null || map.size() == 0) return;
        for (Map.Entry<String, String> f : map.entrySet()) builder.addHeader(f.getKey(), f.getValue());   // 添加请求头
    }

    public static void notifyFailed(BaseRequest request, InnerCallback callback, ErrorType type, int code, String message, IOException error) {  // 失败回调
        callback.onFailed(request, type, code, message, error);
        callback.onFinish();
    }

    public final HttpUrl.Builder addParams(HttpUrl.Builder urlBuilder, Map<String, String> map) {   // 添加请求参数
        if (map == null || map.size() == 0) return urlBuilder;
        for (Map.Entry<String, String> f : map.entrySet()) {        // 添加请求参数
            String name = f.getKey(), value = f.getValue();         // api参数名、参数值
            // addQueryParameter appends rather than replaces, so with shared params {a=1} and
            // request entries {a=2} the URL ends up with ?a=1&a=2.
            urlBuilder.addQueryParameter(name, value);              // 添加参数名和值
        }
        return urlBuilder;
    }

    public final HttpUrl.Builder buildUrl() {                                 // 生成最终URL
        String url = context().formatUrl(this.url);        // url格式化
        HttpUrl httpUrl = null;                       // 请求地址
        // HttpUrl.get rejects malformed or non-http(s) URLs with IllegalArgumentException, which
        // is logged and rethrown with the formatted URL.
        try {                                                 // 解析url
            httpUrl = HttpUrl.get(url);        // 生成请求地址
        } catch (IllegalArgumentException e) {                 // 请求地址不合法
            Platform.get().log(Platform.INFO, "url parse err:" + url, e);
            throw new IllegalArgumentException("url parse err:" + url, e);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        addParams(builder, this.client.getConfig().params);    // 添加公共请求参数
        addParams(builder, this.headers);                       // 添加请求参数
        return builder;
    }

    /**
     * Returns at once; the network work runs on OkHttp's dispatcher thread and results arrive
     * through OkCallback.
     */
    @Override
    public <T> WeReq execute(Callback<T> callback) {          // 异步执行请求
        // If a lookup throws NoSuchMethodException, that method keeps the default of true and is
        // posted to the main thread.
        boolean successOnMain = true, failureOnMain = true, finishOnMain = true;  // 回调方法执行线程设置
        try {                                                 // 从回调方法中获取线程类型
            // getMethod resolves the most specific public override, and @Inherited has no effect
            // on methods, so only an annotation on that override counts.
            Method cbSuccess=callback.getClass().getMethod("onSuccess", WeReq.class, Object.class);
            successOnMain = !cbSuccess.isAnnotationPresent(ExecuteOnCaller.class);       // onSuccess在那个线程执行
        } catch (NoSuchMethodException e) { e.printStackTrace(); }
        try {
            Method cbFailed=callback.getClass().getMethod("onFailed", WeReq.class, ErrorType.class, int.class, String.class, IOException.class);
            failureOnMain = !cbFailed.isAnnotationPresent(ExecuteOnCaller.class);        // onFailed在那个线程执行
        } catch (NoSuchMethodException e) { e.printStackTrace(); }
        try {
            finishOnMain  = !callback.getClass().getMethod("onFinish").isAnnotationPresent(ExecuteOnCaller.class);        // onFinish在那个线程执行
        } catch (NoSuchMethodException e) { e.printStackTrace(); }
        // The callback's generic type argument becomes OkCallback's returnType, which picks raw
        // Response, String or adapter-decoded delivery.
        Class<?> returnType = TypeUtils.getGenericClass(callback.getClass());          // 获取返回值类型
        InnerCallback innerCallback = new MainThreadCallback(this,callback,finishOnMain,successOnMain,failureOnMain);  // 按设置切换线程的回调
        Call call = getCall();                                      // 生成Okhttp请求类
        // onStart is called directly on the calling thread before enqueue, so MainThreadCallback
        // never posts it.
        innerCallback.onStart(this);                                // 请求开始
        call.enqueue(new OkCallback(this, innerCallback, returnType));      // 线程回调
        return this;
    }

    @Override
    public <T> T execute(Class<T> classOfReturn) throws RequestException {  // 执行同步请求，请求及处理都在调用线程中进行
        if (classOfReturn == null) throw new IllegalArgumentException("classOfReturn must not be null");
        Call call = getCall();                   // 生成Okhttp请求类
        // Returned unexecuted; OkHttp runs a Call only once and getCall caches it, so running it
        // elsewhere uses up this request.
        if (classOfReturn == Call.class) return (T) call;   // 请求Call对象时直接返回
        try {
            Response response = call.execute();              // okhttp执行请求
            // Response and Object get the open response whatever its status code; the caller owns
            // it and must close it.
            if (classOfReturn == Response.class || classOfReturn == Object.class) return (T) response;   // 返回原始httpResponse
            // A non-2xx status is closed here and raised as an HTTP error carrying the status code
            // and message.
            if (!response.isSuccessful()) { response.close(); throw new RequestException(ErrorType.HTTP, response.code(), response.message(), null); }   // http请求失败
            String r;                               // http请求成功
            // body().string() reads the whole body and closes it; a read failure becomes LOCAL
            // with code -2.
            try { r = response.body().string(); } catch (IOException e) { throw new RequestException(ErrorType.LOCAL, -2, e.getMessage(), e); }
            if (classOfReturn == String.class) return (T) r;   // 返回字符串
            try {                                              // 返回反序列化对象
                // Any adapter exception becomes LOCAL with code -1 and the message JSON.
                return this.client.getConfig().getTypeAdapter().from(r, classOfReturn);
            } catch (Exception e) { throw new RequestException(ErrorType.LOCAL, -1, "JSON", e); }  // json解析错误
        } catch (IOException e) { throw new RequestException(ErrorType.NETWORK, 0, e.getMessage(), e); }  // 网络请求错误
    }

    public void cancel() {
        // Cancelling before execute creates and cancels the cached Call, which a later execute
        // then reuses.
        getCall().cancel();                         // 取消请求
    }

    @Override public WeConfig context() { return client.getConfig(); } // 获取请求配置

    public abstract Call createCall();

    /**
     * OkHttp allows each Call to run once, so after one execute a second execute on the same
     * request fails with IllegalStateException.
     */
    public final Call getCall() {                        // 多次调用，生成只一次Okhttp请求类
        if (call == null) call = createCall();
        return call;
    }

    public final R addHeader(String name, String value) {                   // 添加请求参数
        if (headers == null) headers = new HashMap<>();// Request的请求参数
        // Names blank after trimming are dropped, a null name throws NullPointerException, and a
        // repeated name replaces the earlier value.
        if (!name.trim().equals("")) headers.put(name, value);
        return (R) this;
    }

    @Override
    public SubscribeHandle subscribe() {
        // SubscribeHandle is abstract, so an empty anonymous subclass is created; each call
        // returns a new handle.
        return new SubscribeHandle(this) {};
    }

    /**
     * Routes each result method either through HttpManager.runOnMainThread or straight to the user
     * callback on the current thread, an OkHttp worker for enqueue.
     */
    public static class MainThreadCallback implements InnerCallback {
        public final boolean successOnMain, failureOnMain, finishOnMain;       // 回调方法执行线程设置
        public final Callback callback;
        public boolean succeeded;

        public MainThreadCallback(BaseRequest request, Callback callback, boolean finishOnMain, boolean successOnMain, boolean failureOnMain) {
            this.callback = callback;
            this.finishOnMain    = finishOnMain;          // finish()是否在主线程调用
            this.successOnMain   = successOnMain;         // success()是否在主线程调用
            this.failureOnMain   = failureOnMain;         // failed() 是否在主线程调用
            this.succeeded = false;
        }

        @Override
        public void onStart(WeReq request) {
            callback.onStart(request);
        }

        @Override public void onSuccess(final WeReq req, final Object data) {   // 请求成功
            succeeded = true;
            if (successOnMain) HttpManager.runOnMainThread(new SuccessTask(req, data));
            else callback.onSuccess(req, data);
        }

        @Override
        public void onFailed(final WeReq req, final ErrorType type, final int code, final String message, final IOException error) {
            succeeded = false;
            if (failureOnMain) HttpManager.runOnMainThread(new FailureTask(req, type, code, message, error));
            else callback.onFailed(req, type, code, message, error);
        }


        @Override public void onFinish() {       // 最终一定会执行
            if (finishOnMain) { HttpManager.runOnMainThread(new FinishTask()); return; }
            // Rejects the mix where the result went through runOnMainThread but onFinish would run
            // here; e.g. successOnMain true and finishOnMain false after onSuccess throws, while
            // both false calls onFinish directly.
            if ((succeeded && successOnMain) || (!succeeded && failureOnMain)) throw new IllegalStateException("不支持onFinish()在非主线程执行,但onSuccess或onFailed在主线程执行");
            callback.onFinish();
        }

        public class SuccessTask implements Runnable {
            public final WeReq req; public final Object data;
            public SuccessTask(WeReq req, Object data) { this.req = req; this.data = data; }
            public void run() { callback.onSuccess(req, data); }
        }
        public class FailureTask implements Runnable {                   // 失败切换到主线程
            public final WeReq req; public final ErrorType type; public final int code; public final String message; public final IOException error;
            public FailureTask(WeReq request, ErrorType type, int code, String message, IOException error) {
                this.req = request; this.type = type; this.code = code; this.message = message; this.error = error;
            }
            public void run() { callback.onFailed(req, type, code, message, error); }
        }
        public class FinishTask implements Runnable {                    // 最终执行切换到主线程
            public void run() { callback.onFinish(); }
        }
    }
}
