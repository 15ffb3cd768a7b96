/*
 * Request body reporting the channel, device model, Android ID and package name, all read by field
 * initialisers when the object is created. The constructor then adds the given platform user id,
 * which may be null, and a fixed version number.
 */
package com.alrelio.cloud.bean.req;

import android.os.Build;

import b.z.AppHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

public class ReportDeviceInfoReq{
    public String identification = AppHelper.channel();
    public String deviceName = Build.MODEL;
    public String imei = DeviceUtils.getAndroidID();
    public String packageName = AppUtils.getAppPackageName();
    public Integer platformUserId;
    public int versionNumber;

    public ReportDeviceInfoReq(Integer platformUserId){
        this.platformUserId = platformUserId;
        this.versionNumber = 2022060620;
    }
}
