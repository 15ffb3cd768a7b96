// Stands in for the WebANK analytics service: nothing is sent; events are kept in a list while enabled.
package com.webank.simple.wbanalytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class WbStatService {
    public static final String TAG = "WBAService";
    /** Events of the current session, as "id|label|properties". */
    public static List<String> sessionCache;

    /** Returns the application context, or null without a context. */
    public static Context initStatService(Context context) {
        if (context == null) return null;
        sessionCache = new ArrayList<>();
        return context.getApplicationContext();
    }

    public static void trackEvent(Context context, String id, String label, Properties properties) {
        if (WbStatConfig.enabled && sessionCache != null) sessionCache.add(id + '|' + label + '|' + properties);
    }
}
