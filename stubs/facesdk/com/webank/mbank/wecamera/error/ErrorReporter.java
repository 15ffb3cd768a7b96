// Stands in for WebANK WeCamera's error reporter: logs the error.
package com.webank.mbank.wecamera.error;

import android.util.Log;

public class ErrorReporter {
    public static void report(ErrorInfo error) {
        Log.w("WeCamera", error.code + " " + error.msg, error.cause);
    }
}
