/*
 * Builds a device and app environment report when it is constructed. Field initialisers read
 * device model, Android ID, SDK version, device id, app name and version, package name, signature
 * MD5s, network type, and the root, developer-option, VPN and proxy states. The constructor then
 * adds the first install time and installer package from PackageManager. Each value is read once,
 * so a report shows the state at the moment it was created.
 */
package com.alrelio.cloud.bean.req;

import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.alrelio.cloud.base.FzApp;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class SaveCleanlinessReportReq {
    public String phoneType = DeviceUtils.getModel();
    public String phoneSerialNumber = DeviceUtils.getAndroidID();
    public String phoneSystemVersion = DeviceUtils.getSDKVersionName();
    public String phoneIMEI = DeviceUtils.getUniqueDeviceId(true);
    public String softwareName = AppUtils.getAppName();
    //软件版本
    public String softwareVersion = AppUtils.getAppVersionName();
    public String packageName = AppUtils.getAppPackageName();
    //软件签名MD5
    public String softwareSign = TextUtils.join(",", AppUtils.getAppSignaturesMD5());
    // device info
    public String network = NetworkUtils.getNetworkType().name();
    /**
     * The yes/no checks are stored as the strings "true" or "false".
     */
    public String rootStatus = String.valueOf(DeviceUtils.isDeviceRooted());
    public String devOptions = String.valueOf(isDevOn());
    public String vpnStatus = String.valueOf(isDeviceInVPN());
    public String proxyStatus = String.valueOf(isUsingProxy());

    /**
     * Not set here; the caller fills it in.
     */
    public String parentOrderNumber;
    public long installTime;
    public String installSource;

    /**
     * Runs after the field initialisers, so packageName is already set; if the package is not
     * found, installTime stays 0 and installSource stays null.
     */
    public SaveCleanlinessReportReq() {
        try {
            PackageManager pm = FzApp.getApplicationInstance().getPackageManager();
            installTime = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).firstInstallTime;
            installSource = pm.getInstallerPackageName(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any non-zero value counts as on, and a missing setting reads as 0, i.e. off.
     */
    private boolean isDevOn() {
        return Settings.Secure.getInt(
                FzApp.getAppContext().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * Reports a VPN when any network interface is named tun0 or ppp0; an error while listing
     * interfaces gives false.
     */
    private boolean isDeviceInVPN() {
        boolean vpnInUse = false;
        try {
            List<NetworkInterface> intfs = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : intfs) {
                String intfName = intf.getName();
                if (intfName.equals("tun0") || intfName.equals("ppp0")) {
                    vpnInUse = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vpnInUse;
    }

    /**
     * Reads the JVM proxy properties, trying the HTTPS pair only when the HTTP host is empty, and
     * a missing port counts as -1. The result is true only when a host is set and the port is not
     * -1, e.g. a host with port 8080. A non-numeric port throws in parseInt, which is caught and
     * leaves port at its last value.
     */
    public static boolean isUsingProxy() {
        int port = -1;
        String host = null;
        try {
            host = (System.getProperty("http.proxyHost"));
            String portStr = (System.getProperty("http.proxyPort"));
            port = Integer.parseInt((portStr != null ? portStr : "-1"));
            if (TextUtils.isEmpty(host)) {
                host = (System.getProperty("https.proxyHost"));
                String portStr2 = (System.getProperty("https.proxyPort"));
                port = Integer.parseInt((portStr2 != null ? portStr2 : "-1"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean usingHttpProxy = !TextUtils.isEmpty(host) && port != -1;
        return usingHttpProxy;
    }
}
