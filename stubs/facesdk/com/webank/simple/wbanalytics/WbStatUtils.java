// Stands in for the WebANK analytics helpers.
package com.webank.simple.wbanalytics;

import android.content.Context;

public class WbStatUtils {
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
