// Stands in for the WebANK SDK's logger: android.util.Log while enabled; keeps the log file settings it is given.
package com.webank.normal.tools;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WLogger {
    public static boolean enable;
    public static String tag;
    public static String logFolder;
    public static File logFile;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg); }

    public static void i(String tag, String msg) { log(Log.INFO, tag, msg); }

    public static void w(String tag, String msg) { log(Log.WARN, tag, msg); }

    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg); }

    private static void log(int priority, String tag, String msg) {
        if (enable) Log.println(priority, tag, String.valueOf(msg));
    }
}
