/*
 * Exception keeping only a message and cause; error type and HTTP code are dropped.
 */
package app.net.request;

import com.webank.mbank.wehttp2.WeReq;

public class RequestException extends Exception {

    public RequestException(WeReq.ErrorType request, int httpCode, String extra, Exception cause) {
        super(extra, cause);
    }

}
