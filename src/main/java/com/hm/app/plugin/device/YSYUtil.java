/*
 * Provisions a device through EZOpenSDK AP mode after fetching an access token over HTTP.
 * netConfig reads the serial, verify code, device type and Wi-Fi credentials, then posts the app
 * key and secret to the token URL on a worker thread. Next, on the UI thread, it initialises the
 * SDK, sets the token and, one second later, calls startApWifiConfig. That method adds the device
 * and clears its encryption once AP configuration succeeds. Every outcome reaches JavaScript
 * through returnMsg on the UI thread.
 */
package com.hm.app.plugin.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.hm.app.plugin.Msg;
import com.hm.app.plugin.util.HttpUtil;
import com.hm.app.plugin.util.StringUtil;
import com.taobao.weex.bridge.JSCallback;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.wificonfig.APWifiConfig;

public class YSYUtil {
    private static String ssid = "";
    private static String password = "";
    private static String appKey = "YOUR_APP_KEY";
    private static String appSecret = "YOUR_APP_SECRET";

    public static void netConfig(JSONObject params, final Activity activity, final JSCallback jsCallback) throws Exception {
        final String deviceSerial = params.getString("deviceSerial");
        final String verifyCode = params.getString("verifyCode");
        final String deviceType = params.getString("deviceType");
        // These static writes happen on the calling thread and are read later in
        // startApWifiConfig, after the token request and delay, so a second call made meanwhile
        // changes the values the first one uses.
        ssid = params.getString("ssid");
        password = params.getString("password");
        new Thread() {
            @Override
            public void run() {
                // The system property ezviz.tokenUrl, when set, replaces the default token
                // endpoint.
                String url = System.getProperty("ezviz.tokenUrl", "https://open.ys7.com/api/lapp/token/get");
                // The body is form-style text carrying the app key and secret, and an empty or
                // null response counts as failure.
                String result = HttpUtil.sendPost(url, "appKey=" + appKey + "&appSecret=" + appSecret);
                if (StringUtil.isNullOrEmpty(result)) {
                    returnMsg(activity, Msg.getError("获取accessToken失败"), jsCallback);
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject == null) {
                    returnMsg(activity, Msg.getError("获取accessToken失败"), jsCallback);
                    return;
                }
                // A missing code reads as null and fails this check just as any non-200 value
                // does. Every failed check sends the same error message.
                if (!"200".equalsIgnoreCase(jsonObject.getString("code"))) {
                    returnMsg(activity, Msg.getError("获取accessToken失败"), jsCallback);
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                if (data == null) {
                    returnMsg(activity, Msg.getError("获取accessToken失败"), jsCallback);
                    return;
                }
                final String accessToken = data.getString("accessToken");
                if (StringUtil.isNullOrEmpty(accessToken)) {
                    returnMsg(activity, Msg.getError("获取accessToken失败"), jsCallback);
                    return;
                }
                // SDK setup is posted to the UI thread, so initLib and setAccessToken run there
                // while the HTTP call stays on the worker thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //开启SDK日志
                        EZOpenSDK.showSDKLog(true);
                        //设置是否启用P2P模式
                        EZOpenSDK.enableP2P(true);
                        EZOpenSDK.initLib(activity.getApplication(), appKey);
                        EZOpenSDK.getInstance().setAccessToken(accessToken);
                        // The handler uses the main looper, so startApWifiConfig also starts on
                        // the UI thread, 1000 ms after the token is set.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startApWifiConfig(activity, "", deviceSerial, verifyCode, deviceType, jsCallback);
                            }
                        }, 1000);
                    }
                });


            }
        }.start();
    }

    /**
     * Reads the static ssid and password captured by netConfig rather than parameters, so those
     * must be set before this runs.
     */
    private static void startApWifiConfig(final Activity activity, String utoken, final String deviceSerial, final String verifyCode, final String deviceType, final JSCallback jsCallback) {
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(ssid, password, deviceSerial, verifyCode, new APWifiConfig.APConfigCallback() {
            @Override
            public void onSuccess() {
                // AP configuration is stopped before the device is added, on both the success path
                // and the error path.
                EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                Log.i("statussssss", "statussss");
                try {
                    boolean result = false;
                    // When no call throws and addDevice keeps returning false, i runs from 10 down
                    // to 0, giving 11 attempts, each followed by a 3000 ms sleep: about 33 seconds
                    // before the loop ends. The sleeps block whichever thread runs this callback.
                    int i = 10;
                    // Retry adding the device until it is added or the attempts run out
                    while (i >= 0) {
                        try {
                            result = EZOpenSDK.getInstance().addDevice(deviceSerial, verifyCode);
                        } catch (Exception e) {
                            Thread.sleep(3000);
                            i--;
                        }
                        if (result) {
                            break;
                        } else {
                            i--;
                            Thread.sleep(3000);
                        }
                    }
                    // The final reply depends only on this call's result, which turns off the
                    // device's encryption using the verify code.
                    result = EZOpenSDK.getInstance().setDeviceEncryptStatus(deviceSerial, verifyCode, false);
                    if (result) {
                        returnMsg(activity, Msg.getSuccess("配网成功"), jsCallback);
                    } else {
                        returnMsg(activity, Msg.getError("配网失败"), jsCallback);
                    }
                } catch (Exception e) {
                    returnMsg(activity, Msg.getError("配网失败"), jsCallback);
                }
            }

            @Override
            public void OnError(int errorCode) {
                Log.i("errorrrr", "error" + errorCode);
                EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                returnMsg(activity, Msg.getError("配网失败:" + errorCode), jsCallback);
            }
        });
    }

    /**
     * Alternative flow using startConfigWifi. Only the DEVICE_PLATFORM_REGISTED status triggers
     * any work, and other statuses are only logged. The device is probed with deviceType before it
     * is added and its encryption is cleared.
     */
    private static void startDeviceWifiConfig(final Activity activity, String utoken, final String deviceSerial, final String verifyCode, final String deviceType, final JSCallback jsCallback) throws Exception {
        EZOpenSDK.getInstance().startConfigWifi(activity.getApplicationContext(), deviceSerial, ssid, password, new EZOpenSDKListener.EZStartConfigWifiCallback() {
            @Override
            public void onStartConfigWifiCallback(String s, EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {
                Log.i("statusssssss", ezWifiConfigStatus.toString());
                if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED) {//配网成功
                    EZOpenSDK.getInstance().stopConfigWiFi();
                    // A null base exception from probeDeviceInfo is the sole condition for going
                    // on to add the device.
                    if (EZOpenSDK.getInstance().probeDeviceInfo(s, deviceType).getBaseException() == null) {
                        //加入
                        try {
                            boolean result = EZOpenSDK.getInstance().addDevice(deviceSerial, verifyCode);
                            if (result) {
                                result = EZOpenSDK.getInstance().setDeviceEncryptStatus(deviceSerial, verifyCode, false);
                                if (result) {
                                    returnMsg(activity, Msg.getSuccess("配网成功"), jsCallback);
                                } else {
                                    returnMsg(activity, Msg.getError("配网失败"), jsCallback);
                                }
                            } else {
                                returnMsg(activity, Msg.getError("配网失败:添加设备失败"), jsCallback);
                            }
                        } catch (Exception e) {
                            returnMsg(activity, Msg.getError("配网失败"), jsCallback);
                        }

                    } else {
                        returnMsg(activity, Msg.getError("配网失败"), jsCallback);
                    }
                }
            }
        });
    }

    /**
     * Every reply goes through here so that JSCallback.invoke runs on the UI thread, whichever
     * thread produced the result. msg is final so the posted Runnable can capture it.
     */
    private static void returnMsg(Activity activity, final Msg msg, final JSCallback jsCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jsCallback.invoke(msg);
            }
        });
    }
}
