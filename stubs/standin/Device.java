// Stand-in for the smart-home device in range and the Wi-Fi access point it is to join; every
// pairing SDK stand-in asks it. Set with system properties; the defaults are plain values.
package standin;

public final class Device {
    public static final String SSID = System.getProperty("ap.ssid", "HomeWiFi");
    public static final String PASSWORD = System.getProperty("ap.password", "12345678");
    public static final String BSSID = System.getProperty("ap.bssid", "a4:56:02:3b:7c:10");
    /** The device's MAC, also the camera's serial. */
    public static final String ID = System.getProperty("device.id", "D0BAE4123456");
    public static final String VERIFY_CODE = System.getProperty("device.verifyCode", "ABCDEF");

    private Device() {
    }

    /** The device joins only the access point, with its password. */
    public static boolean joins(String ssid, String password) {
        return SSID.equals(ssid) && PASSWORD.equals(password);
    }

    public static boolean isCamera(String serial, String verifyCode) {
        return ID.equals(serial) && VERIFY_CODE.equals(verifyCode);
    }
}
