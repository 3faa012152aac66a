package com.welnerix.appraisal_assistant.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The connected Wi-Fi, used to check attendance punches against the group's access point.
 */
public class WifiUtil {

    /**
     * BSSID (access point MAC) of the connected Wi-Fi; null when not connected or unreadable.
     */
    public static String getWifiBSSID(Context context) {
        WifiInfo info = getConnectionInfo(context);
        if (info == null) {
            return null;
        }
        String bssid = info.getBSSID();
        // Android reports this placeholder when the app may not read the real address.
        if (bssid == null || "02:00:00:00:00:00".equals(bssid)) {
            return null;
        }
        return bssid;
    }

    private static WifiInfo getConnectionInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager == null ? null : wifiManager.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
