/*
 * Exposes netConfig to Weex JavaScript: it reads the op, ssid and password keys from its options
 * and hands Wi-Fi provisioning to one of the device helper classes, each of which answers later
 * through the same JSCallback. Op "0" replies at once with what WifiUtil.getSSid returns, ops "1"
 * to "6" start a vendor-specific configuration, and any other value gets an error reply. destroy
 * tears down the TuyaHomeSdk state that TuYaUtil.init sets up.
 */
package com.hm.app.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.hm.app.plugin.device.BroadLinkUtil;
import com.hm.app.plugin.device.EasyLinkUtil;
import com.hm.app.plugin.device.HFUtil;
import com.hm.app.plugin.device.HWUtil;
import com.hm.app.plugin.device.TuYaUtil;
import com.hm.app.plugin.device.YSYUtil;
import com.hm.app.plugin.util.WifiUtil;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class HmPluginModule extends WXSDKEngine.DestroyableModule {

    /**
     * Weex runs this method on the UI thread, so the helpers that block (HWUtil, YSYUtil and
     * BroadLinkUtil's config step) start their own threads.
     */
    @JSMethod(uiThread = true)
    public void netConfig(JSONObject options, JSCallback callback) {
        Context c = mWXSDKInstance.getContext();
        // When the instance context is not an Activity, nothing runs and the callback is never
        // invoked.
        if (c instanceof Activity) {
            try {
                Activity activity = (Activity) c;
                String op = options.getString("op");
                String ssid = options.getString("ssid");
                String password = options.getString("password");
                // A missing op reads as null, matches no branch and falls through to the error
                // reply.
                if ("0".equalsIgnoreCase(op)) {
                    callback.invoke(Msg.getSuccess(WifiUtil.getSSid(activity)));
                } else if ("1".equalsIgnoreCase(op)) {
                    // The SDK init runs on every op "1" call, just before provisioning, because
                    // TuYaUtil.netConfig needs TuyaHomeSdk ready.
                    TuYaUtil.init(activity);
                    TuYaUtil.netConfig(ssid, password, activity, callback);
                } else if ("2".equalsIgnoreCase(op)) {
                    HFUtil.netConfig(ssid, password, activity, callback);
                } else if ("3".equalsIgnoreCase(op)) {
                    EasyLinkUtil.netConfig(ssid, password, activity, callback);
                } else if ("4".equalsIgnoreCase(op)) {
                    BroadLinkUtil.init(activity);
                    BroadLinkUtil.netConfig(ssid, password, activity, callback);
                } else if ("5".equalsIgnoreCase(op)) {
                    HWUtil.netConfig(ssid, password, activity, callback);
                } else if ("6".equalsIgnoreCase(op)) {
                    // Unlike the other helpers, this one receives the whole options object,
                    // because it also reads deviceSerial, verifyCode and deviceType.
                    YSYUtil.netConfig(options, activity, callback);
                } else {
                    callback.invoke(Msg.getError("op指令错误"));
                }
            } catch (Exception e) {
                Log.e("**********************", String.valueOf(e.getMessage()));
                e.printStackTrace();
                // The error reply is wrapped so that any exception from invoke is dropped rather
                // than escaping this UI-thread method.
                try{
                    callback.invoke(Msg.getError("出现错误:" + e.getMessage()));
                }catch (Exception de){}
            }
        }
    }

    private void getSsid(final Activity activity, JSCallback callback) {
        WifiUtil.getSSid(activity.getApplicationContext());
    }

    @Override
    public void destroy() {
        // Any failure is logged and swallowed, so module destruction always completes.
        try {
            TuyaHomeSdk.onDestroy();
        } catch (Exception e) {
            Log.e("失败了","",e);
        }
    }
}
