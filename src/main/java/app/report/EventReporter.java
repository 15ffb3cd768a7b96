package app.report;

import android.content.Context;

import com.webank.simple.wbanalytics.WbStatService;

import java.util.Properties;

/**
 * Reports an event of the face verification to the analytics service.
 */
public class EventReporter {
    public static void report(Context context, String eventId, String label, Properties properties) {
        WbStatService.trackEvent(context, eventId, label, properties);
    }
}
