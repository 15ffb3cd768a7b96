// Stands in for WebANK's JSON parse error (an IOException, so request code reports it as a failure).
package com.webank.mbank.wejson;

import java.io.IOException;

public class WeJsonException extends IOException {
    public WeJsonException(String msg, Throwable cause) { super(msg, cause); }
}
