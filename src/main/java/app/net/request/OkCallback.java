/*
 * Turns OkHttp's asynchronous outcome into InnerCallback calls, converting a successful body
 * according to returnType; each handled outcome reports one success or failure followed by
 * onFinish.
 */
package app.net.request;

import com.webank.mbank.wejson.WeJsonException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.webank.mbank.wehttp2.WeReq;

import java.io.IOException;

public class OkCallback implements Callback {

    public final BaseRequest request;
    public final WeReq.InnerCallback callback;                             // 请求回调
    public final Class returnType;                               // 返回值类型

    public OkCallback(BaseRequest request, WeReq.InnerCallback callback, Class returnType) {
        this.request = request;
        this.callback = callback;
        this.returnType = returnType;
    }

    /**
     * Connection-level failures, cancellation included, report NETWORK with code 0.
     */
    @Override public void onFailure(Call call, IOException e) {
        BaseRequest.notifyFailed(request,this.callback, WeReq.ErrorType.NETWORK, 0, e.getMessage(), e);
    }

    @Override
    public void onResponse(Call call, Response httpResponse) {
        // Response and Object receive the open response regardless of status, so the receiver must
        // close it.
        if (returnType == Response.class || returnType == Object.class) {                 // 返回原始httpResponse
            callback.onSuccess(request, httpResponse);
            callback.onFinish();
            return;
        }
        if (httpResponse.isSuccessful() == false) {
            // A non-2xx response has its body closed before an HTTP failure with the status code
            // is reported.
            httpResponse.body().close();
            BaseRequest.notifyFailed(request, this.callback, WeReq.ErrorType.HTTP, httpResponse.code(), httpResponse.message(), null);
            return;
        }
        String r;
        try {
            // Reads the whole body into memory and closes it; a read error reports LOCAL with code
            // -2.
            r = httpResponse.body().string();
        } catch (IOException e) {
            BaseRequest.notifyFailed(request,this.callback, WeReq.ErrorType.LOCAL, -2, e.getMessage(), e);
            return;
        }
        Object result=null;
        if (returnType == String.class) result = r;
        else try {
            // Only WeJsonException maps to LOCAL -1 here, whereas the synchronous path catches
            // every exception.
            result = request.client.getConfig().getTypeAdapter().from(r, returnType);
        } catch (WeJsonException e) {
            BaseRequest.notifyFailed(request,this.callback, WeReq.ErrorType.LOCAL, -1, e.getMessage(), e);
            return;
        }
        callback.onSuccess(request, result);
        callback.onFinish();
    }
}
