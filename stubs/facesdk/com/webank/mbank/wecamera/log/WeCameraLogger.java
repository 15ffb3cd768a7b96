// Stands in for WebANK WeCamera's logger: writes to android.util.Log through a replaceable Logger.
package com.webank.mbank.wecamera.log;

import android.util.Log;

public class WeCameraLogger {
    public static Logger logger = new Logger();

    public static void d(String tag, String msg) { logger.log(Log.DEBUG, tag, msg); }

    public static void i(String tag, String msg) { logger.log(Log.INFO, tag, msg); }

    public static void e(String tag, Throwable t, String format, Object... args) {
        logger.log(Log.ERROR, tag, String.format(format, args) + '\n' + Log.getStackTraceString(t));
    }

    public static class Logger {
        public void log(int priority, String tag, String msg) { Log.println(priority, tag, String.valueOf(msg)); }
    }
}
