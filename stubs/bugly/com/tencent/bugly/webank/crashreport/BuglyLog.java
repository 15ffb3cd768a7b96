// Stands in for Bugly's WebANK-build log: writes to android.util.Log.
package com.tencent.bugly.webank.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
}
