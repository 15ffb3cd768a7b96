/*
 * Callback base with empty onStart and onFinish; subclasses supply onSuccess and onFailed.
 */
package app.net.request;

import com.webank.mbank.wehttp2.WeReq;

public abstract class SimpleCallback<T> implements WeReq.Callback<T> {            // 请求回调
    @Override public void onStart(WeReq request) {}
    @Override public void onFinish() {}
}
