// Stands in for the WebANK analytics identity: keeps the ids it is given.
package com.webank.simple.wbanalytics;

import java.util.HashMap;
import java.util.Map;

public class WbStatState {
    public static final Map<String, String> values = new HashMap<>();

    public static void setAppId(String v) { values.put("appId", v); }

    public static void setSubAppId(String v) { values.put("subAppId", v); }

    public static void setEcifNo(String v) { values.put("ecifNo", v); }

    public static void setUnionId(String v) { values.put("unionId", v); }

    public static void setOpenId(String v) { values.put("openId", v); }

    public static void setUserTag(String v) { values.put("userTag", v); }

    public static void setAppVersion(String v) { values.put("appVersion", v); }
}
