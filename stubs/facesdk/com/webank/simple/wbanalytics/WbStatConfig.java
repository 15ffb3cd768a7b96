// Stands in for the WebANK analytics switches.
package com.webank.simple.wbanalytics;

public class WbStatConfig {
    public static boolean enabled = true;
    public static boolean debug;
    public static String baseUrl;

    public static void enable(boolean on) { enabled = on; }
}
