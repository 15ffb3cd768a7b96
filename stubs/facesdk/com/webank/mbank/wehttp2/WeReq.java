// Stands in for WebANK wehttp2's request interface, which the app's request classes implement.
package com.webank.mbank.wehttp2;

import java.io.IOException;

public interface WeReq {
    <T> WeReq execute(Callback<T> callback);

    <T> T execute(Class<T> classOfReturn) throws Exception;

    Object context();

    Object subscribe();

    enum ErrorType { HTTP, LOCAL, NETWORK }

    interface Callback<T> {
        void onStart(WeReq request);

        void onSuccess(WeReq request, T result);

        void onFailed(WeReq request, ErrorType type, int code, String msg, IOException error);

        void onFinish();
    }

    interface InnerCallback extends Callback<Object> {}
}
