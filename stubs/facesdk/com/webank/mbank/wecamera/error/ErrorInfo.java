// Stands in for WebANK WeCamera's error record.
package com.webank.mbank.wecamera.error;

public class ErrorInfo {
    public final int code;
    public final String msg, type;
    public final Throwable cause;

    public ErrorInfo(int code, String msg, Throwable cause, String type) {
        this.code = code;
        this.msg = msg;
        this.cause = cause;
        this.type = type;
    }

    public static ErrorInfo create(int code, String msg, Throwable cause) { return new ErrorInfo(code, msg, cause, "type_normal"); }
}
