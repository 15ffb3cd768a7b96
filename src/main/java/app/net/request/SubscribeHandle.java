/*
 * Abstract holder of the request it belongs to, as returned by BaseRequest.subscribe.
 */
package app.net.request;

import com.webank.mbank.wehttp2.WeReq;

public abstract class SubscribeHandle<T> {        // 订阅句柄

    public WeReq request;             // 订阅请求对象
    public SubscribeHandle(WeReq request){
        this.request = request;
    }
}
