/*
 * Carries a business error code alongside its message, as an IOException.
 */
package app.network;

import java.io.IOException;

public class ApiException extends IOException {
    public String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }
}
