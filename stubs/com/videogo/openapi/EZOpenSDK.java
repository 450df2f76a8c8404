// Stand-in for the EZVIZ open SDK: Wi-Fi config of the camera in range (standin.Device), answered on
// a background thread, and adding it to the account with a token the token stand-in
// (standin.TokenServer) gave.
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.videogo.wificonfig.APWifiConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.Device;
import standin.TokenServer;

public class EZOpenSDK {
    private static final EZOpenSDK instance = new EZOpenSDK();
    private final Set<String> added = Collections.synchronizedSet(new HashSet<>());
    private volatile String accessToken;

    public static EZOpenSDK getInstance() {
        return instance;
    }

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    /**
     * Does nothing here, unlike the EZVIZ SDK, where initLib sets up the library with the app key
     * before other calls.
     */
    public static void initLib(Application application, String appKey) {
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void startAPConfigWifiWithSsid(final String ssid, final String password, final String deviceSerial,
                                          final String verifyCode, final APWifiConfig.APConfigCallback callback) {
        new Thread(() -> {
            if (Device.joins(ssid, password) && Device.isCamera(deviceSerial, verifyCode)) {
                callback.onSuccess();
            } else {
                callback.OnError(-1);
            }
        }).start();
    }

    /**
     * Stops nothing here: the config thread always runs to its end, unlike the EZVIZ SDK, which
     * halts an ongoing AP config.
     */
    public void stopAPConfigWifiWithSsid() {
    }

    public void startConfigWifi(Context context, final String deviceSerial, final String ssid, final String password,
                                final EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        new Thread(() -> {
            if (Device.joins(ssid, password) && Device.ID.equals(deviceSerial)) {
                callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
            }
        }).start();
    }

    public void stopConfigWiFi() {
    }

    public ProbeResult probeDeviceInfo(String deviceSerial, String deviceType) {
        return new ProbeResult(Device.ID.equals(deviceSerial) ? null : new Exception("device not found"));
    }

    public boolean addDevice(String deviceSerial, String verifyCode) {
        if (!TokenServer.gave(accessToken)) {
            throw new IllegalStateException("access token not valid");
        }
        if (!Device.isCamera(deviceSerial, verifyCode)) {
            return false;
        }
        if (!added.add(deviceSerial)) {
            throw new IllegalStateException("device already added: " + deviceSerial);
        }
        return true;
    }

    public boolean setDeviceEncryptStatus(String deviceSerial, String verifyCode, boolean encrypt) {
        return added.contains(deviceSerial) && Device.isCamera(deviceSerial, verifyCode);
    }

    public static class ProbeResult {
        private final Exception baseException;

        ProbeResult(Exception baseException) {
            this.baseException = baseException;
        }

        public Exception getBaseException() {
            return baseException;
        }
    }
}
