// Stand-in for the ESPTouch SDK's pairing task: the device in range (standin.Device) joins only
// with the access point's SSID, password and BSSID.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import standin.Device;

public class EsptouchTask {
    private final String ssid;
    private final byte[] bssid;
    private final String password;

    public EsptouchTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        this.ssid = new String(ssid, StandardCharsets.UTF_8);
        this.bssid = bssid;
        this.password = new String(password, StandardCharsets.UTF_8);
    }

    /**
     * Answers at once; ESPTouch's executeForResult blocks while broadcasting until a device
     * replies or time runs out.
     */
    public IEsptouchResult executeForResult() {
        StringBuilder given = new StringBuilder();
        for (byte b : bssid) {
            given.append(given.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
        }
        final boolean joined = Device.joins(ssid, password) && Device.BSSID.equalsIgnoreCase(given.toString());
        return () -> joined;
    }
}
