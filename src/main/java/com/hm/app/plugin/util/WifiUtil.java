/*
 * Reads the current Wi-Fi connection through the system WifiManager, giving its network name as
 * text and its access-point address as bytes.
 */
package com.hm.app.plugin.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {

    /** The SSID of the Wi-Fi the phone is on, without the quotes Android puts around it. */
    public static String getSSid(Context context) {
        String ssid = connection(context).getSSID();
        // The length check keeps a lone quote character from being cut to an invalid range.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The BSSID of the Wi-Fi the phone is on, as its six bytes. */
    public static byte[] getBssid(Context context) {
        String[] parts = connection(context).getBSSID().split(":");
        byte[] bssid = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each hex pair becomes one byte, so ff gives (byte) 255, that is -1.
            bssid[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bssid;
    }

    private static WifiInfo connection(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }
}
