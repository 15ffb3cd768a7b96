// Stands in for WebANK's JSON parse error.
package com.webank.mbank.wejson;

public class WeJsonException extends Exception {
    public WeJsonException(String msg, Throwable cause) { super(msg, cause); }
}
