// Stands in for Bugly's WebANK build (com.tencent.bugly.webank.crashreport): nothing is uploaded; it keeps what it is given.
package com.tencent.bugly.webank.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores each value in a public static field and installs no crash handler, unlike Bugly, whose
 * initCrashReport starts crash capture; nothing here ever calls the stored CrashHandleCallback.
 */
public class CrashReport {
    public static String appId;
    public static String userId;
    public static UserStrategy strategy;
    public static final Map<String, String> userData = new HashMap<>();
    public static final Map<String, String> sdkExtraData = new HashMap<>();

    public static void setUserId(String id) { userId = id; }

    public static void setSdkExtraData(Context context, String sdkAppId, String sdkVersion) { sdkExtraData.put(sdkAppId, sdkVersion); }

    public static void putUserData(Context context, String key, String value) { userData.put(key, value); }

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static class UserStrategy {
        public String appChannel, appVersion, appPackageName;
        public CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {}

        public void setAppChannel(String channel) { appChannel = channel; }

        public void setAppVersion(String version) { appVersion = version; }

        public void setAppPackageName(String packageName) { appPackageName = packageName; }

        public void setCrashHandleCallback(CrashHandleCallback callback) { crashHandleCallback = callback; }
    }

    /** Extended by the app's crash callback; extra data returned here would go with a crash report. */
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
