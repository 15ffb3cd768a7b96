// Stands in for the WebANK face SDK's request parameters: a static holder.
package com.webank.facelight.net.model;

public class Param {
    private static String appId, orderNo, compareMode, faceId, userId, version;

    public static String getAppId() { return appId; }

    public static void setAppId(String id) { appId = id; }

    public static String getOrderNo() { return orderNo; }

    public static void setOrderNo(String no) { orderNo = no; }

    public static String getCompareMode() { return compareMode; }

    public static void setCompareMode(String mode) { compareMode = mode; }

    public static void setFaceId(String id) { faceId = id; }

    public static void setUserId(String id) { userId = id; }

    public static void setVersion(String v) { version = v; }
}
