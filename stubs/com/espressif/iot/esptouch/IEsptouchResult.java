// Stand-in for the ESPTouch SDK's pairing result.
package com.espressif.iot.esptouch;

/**
 * ESPTouch's result also reports the device's BSSID and address; this stub offers isSuc only.
 */
public interface IEsptouchResult {
    boolean isSuc();
}
