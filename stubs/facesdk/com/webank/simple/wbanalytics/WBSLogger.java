// Stands in for the WebANK analytics logger: android.util.Log at or above its level.
package com.webank.simple.wbanalytics;

import android.util.Log;

public class WBSLogger {
    /** An android.util.Log priority. */
    public static int level = Log.ERROR;

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, String.valueOf(msg));
    }
}
