/*
 * Base RxJava observer for network calls that turns every outcome into two subclass hooks. onNext
 * passes each item to onSuccess and onComplete does nothing. onError sorts the throwable into an
 * ErrorType, or into a server message, and ends in showError. Subclasses supply onSuccess and
 * showError. The token-expiry ApiException thrown by TokenExpiryInterceptor is the one error that
 * reaches neither hook.
 */
package app.network;

import android.util.Log;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ErrorHandlingObserver<T> implements Observer<T> {
    public static final String TAG = "g";


    /**
     * Each constant maps to one fixed English text in handleErrorType; onError picks the constant
     * from the exception class or the HTTP status.
     */
    public enum ErrorType {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR,
        API_NOT_FOUND,
        BAD_REQUEST,
        INTERNAL_SERVER_ERROR
    }

    /**
     * Only converts a type to its text and calls showError; a null argument makes the enum switch
     * throw NullPointerException.
     */
    public void handleErrorType(ErrorType errorType){
        switch (errorType){
            case PARSE_ERROR:
                showError("Bad response");
                break;
            case BAD_NETWORK:
                showError("Bad network");
                break;
            case CONNECT_ERROR:
                showError("Connection error");
                break;
            case CONNECT_TIMEOUT:
                showError("Connection timeout");
                break;
            case UNKNOWN_ERROR:
                showError("Unknown Error");
                break;
            case API_NOT_FOUND:
                showError("Service unavailable");
                break;
            case BAD_REQUEST:
                showError("Bad request");
                break;
            case INTERNAL_SERVER_ERROR:
                showError("Internal Server Error");
                break;
        }
    }

    /**
     * The branches are tested in order and the first match wins. ApiException is an IOException
     * but not an InterruptedIOException, so it reaches its own branch. SocketTimeoutException is
     * an InterruptedIOException, so it is reported as CONNECT_TIMEOUT.
     */
    @Override
    public void onError(Throwable e) {
        // HttpException errors are split by code(). 404, 400 and 500 each have their own message; any
        // other code becomes BAD_NETWORK.
        if (e instanceof HttpException){
            int code = ((HttpException) e).code();
            if (code == 404) {
                handleErrorType(ErrorHandlingObserver.ErrorType.API_NOT_FOUND);
            } else if (code == 400){
                handleErrorType(ErrorHandlingObserver.ErrorType.BAD_REQUEST);
            } else if (code == 500){
                handleErrorType(ErrorHandlingObserver.ErrorType.INTERNAL_SERVER_ERROR);
            } else {
                handleErrorType(ErrorHandlingObserver.ErrorType.BAD_NETWORK);
            }
        } else if ( e instanceof ConnectException
                || e instanceof UnknownHostException ||e instanceof SSLHandshakeException){
            //连接错误
            handleErrorType(ErrorHandlingObserver.ErrorType.CONNECT_ERROR);
        }else if ( e instanceof InterruptedIOException){
            //连接超时
            handleErrorType(ErrorHandlingObserver.ErrorType.CONNECT_TIMEOUT);
        } else if ( e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof ParseException) {
            //解析错误
            handleErrorType(ErrorHandlingObserver.ErrorType.PARSE_ERROR);
            // Parse failures are also written to the error log with the exception message.
            Log.e(ErrorHandlingObserver.TAG, "Parse error" + e.getMessage());
        } else if (e instanceof ApiException) {
            //业务异常
            final String errCode = ((ApiException) e).code;
            // Business errors show the server's own message instead of a fixed text. Example: code
            // "code_token_expired" matches because the check ignores case, so nothing is shown.
            // Any other code, even null, shows e.getMessage().
            boolean shouldToastMsg = !"CODE_TOKEN_EXPIRED".equalsIgnoreCase(errCode);

            if (shouldToastMsg) {
                showError(e.getMessage());
            }
        } else {
            handleErrorType(ErrorHandlingObserver.ErrorType.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {

    }


    /**
     * 做网络数据处理
     */
    public abstract void onSuccess(T data);


    public abstract void showError(String errString);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
