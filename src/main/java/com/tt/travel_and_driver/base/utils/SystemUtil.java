/*
 * Reads device identifiers: the IMSI, as an empty string when it is absent or the phone-state
 * permission is refused, the Wi-Fi MAC address as WifiManager reports it, and Build.MODEL.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 描述：     设备信息：IMSI、MAC地址、型号；取不到时为空串
 */
public class SystemUtil {

    public static String getIMSI(Context context) {
        try {
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        // The application context ties WifiManager to the process rather than the calling
        // component.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifiManager.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
