/*
 * startHost readies a Robolectric application whose shadow Wi-Fi reports the standin.Device access
 * point, and returns a module bound to a set-up Activity. call gives netConfig a list as its
 * callback, then alternates main-looper time with real sleeps until the first answer or the
 * deadline. run feeds it options that default to the standin.Device values, and HmPluginModuleTest
 * reuses both helpers.
 */
package com.hm.app.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Device;
import standin.TokenServer;

/**
 * The start: does the uni-app host's part for one netConfig call, with options from system
 * properties, and prints what the host would hand to JavaScript.
 * mvn -q test -Dtest=HmPluginExample -Dop=0
 */
@RunWith(RobolectricTestRunner.class)
public class HmPluginExample {

    @Test
    public void run() throws Exception {
        // Robolectric's captured Android log goes to standard output, so the plug-in's log lines
        // print beside the answers.
        ShadowLog.stream = System.out;
        HmPluginModule module = startHost();
        String op = System.getProperty("op", "0");
        // A tokenUrl given on the command line is kept; TokenServer.start is used only when op 6
        // has none.
        if ("6".equals(op) && System.getProperty("ezviz.tokenUrl") == null) {
            System.setProperty("ezviz.tokenUrl", TokenServer.start());
        }
        JSONObject options = new JSONObject();
        options.put("op", op);
        options.put("ssid", System.getProperty("ssid", Device.SSID));
        options.put("password", System.getProperty("password", Device.PASSWORD));
        options.put("deviceSerial", System.getProperty("deviceSerial", Device.ID));
        options.put("verifyCode", System.getProperty("verifyCode", Device.VERIFY_CODE));
        options.put("deviceType", System.getProperty("deviceType", "C6CN"));
        for (Object answer : call(module, options, 10000)) {
            System.out.println("callback: " + JSON.toJSONString(answer));
        }
        module.destroy();
    }

    /** The host's part: its start-up hook, the phone on the access point, a module on an Activity. */
    static HmPluginModule startHost() {
        Application application = RuntimeEnvironment.getApplication();
        new HmPluginProxy().onCreate(application);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(Device.SSID);
        shadowOf(wifi).setBSSID(Device.BSSID);
        // From here on, WifiUtil reads this SSID and BSSID through the application's WifiManager.
        shadowOf(application.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        HmPluginModule module = new HmPluginModule();
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        return module;
    }

    /** Calls netConfig on the main thread as the host does; waits, running the main looper as time passes, for an answer. */
    static List<Object> call(HmPluginModule module, JSONObject options, long waitMillis) throws InterruptedException {
        // Copy-on-write because an answer may be added from another thread while the loop below
        // checks isEmpty.
        List<Object> answers = new CopyOnWriteArrayList<>();
        module.netConfig(options, answers::add);
        long end = System.currentTimeMillis() + waitMillis;
        int toasts = 0;
        // A do-while, so the looper runs once even with waitMillis 0. Each 20 ms of looper time is
        // followed by 20 ms of real sleep, so other threads can make progress.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        } while (answers.isEmpty() && System.currentTimeMillis() < end);
        return answers;
    }
}
