/*
 * Drives a BLNetwork instance through JSON command strings passed to requestDispatch. init must
 * run first, because it stores the shared static blNetwork and sends network_init. netConfig then
 * sends easyconfig and probe_list, in that order, on a background thread. Results go only to the
 * log: the JS callback passed to netConfig is not invoked.
 */
package com.hm.app.plugin.device;

import android.app.Activity;
import android.util.Log;

import cn.com.broadlink.blnetwork.BLNetwork;

import com.taobao.weex.bridge.JSCallback;

import org.json.JSONObject;

public class BroadLinkUtil {
    private static String ssid;
    private static String password;

    /**
     * Set by init and read by the netConfig worker thread. It stays null until init has run, and
     * the resulting exception inside the thread is only printed by its catch.
     */
    public static BLNetwork blNetwork;

    public static void init(Activity activity) throws Exception {
        blNetwork = BLNetwork.getInstanceBLNetwork(activity);
        JSONObject initJson = new JSONObject();
        initJson.put("app_id", 1);
        //A command representing network initialization.
        initJson.put("command", "network_init");
        initJson.put("license", "YOUR_LICENSE");
        initJson.put("type_license", "YOUR_TYPE_LICENSE");
        initJson.put("main_udp_ser", "151main.broadlink.com.cn");
        initJson.put("backup_udp_ser", "151backup.broadlink.com.cn");
        initJson.put("main_tcp_ser", "151tcp.broadlink.com.cn");
        initJson.put("main_udp_port", 16384);
        initJson.put("backup_udp_port", 1812);
        initJson.put("main_tcp_port", 80);
        // This dispatch runs on the caller's thread, which is the UI thread when it is reached
        // from HmPluginModule.netConfig.
        String initResult = blNetwork.requestDispatch(initJson.toString());
        Log.i("*******-------*******", "启动程序结果：" + initResult);
    }

    public static void netConfig(String ssid, String password, Activity activity, JSCallback jsCallback) throws Exception {
        // The credentials are kept in static fields, so each call overwrites those of the previous
        // one.
        BroadLinkUtil.ssid = ssid;
        BroadLinkUtil.password = password;

        // WiFi 一键配置入网
        JSONObject easyconfig = new JSONObject();
        easyconfig.put("app_id", 10000);
        //A command representing Easyconfig.
        easyconfig.put("command", "easyconfig");
        easyconfig.put("ssid", BroadLinkUtil.ssid);
        easyconfig.put("password", BroadLinkUtil.password);
        easyconfig.put("broadlinkv2", "");
        easyconfig.put("dst", "");
        // The SDK's calls block until configuration ends: keep them off the UI thread
        new Thread() {
            @Override
            public void run() {
                try {
                    String configResult = blNetwork.requestDispatch(easyconfig.toString());
                    Log.i("*******-------*******", "配网结果：" + configResult);

                    // Probe the list of modules in the local network
                    JSONObject probeList = new JSONObject();
                    probeList.put("app_id", 11);
                    //A command representing the probe list.
                    probeList.put("command", "probe_list");
                    // Probing starts only after requestDispatch for easyconfig has returned, so
                    // the list is taken once configuration has ended.
                    String probeListResult = blNetwork.requestDispatch(probeList.toString());
                    Log.i("*******-------*******", "获取局域网设备列表：" + probeListResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
