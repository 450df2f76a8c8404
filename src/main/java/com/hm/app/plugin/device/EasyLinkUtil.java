/*
 * Starts EasylinkP2P provisioning with the given SSID and password and reports the result to
 * JavaScript. On success the SDK message is parsed as JSON, and its MAC value becomes the success
 * payload. On failure, a Toast and an error reply carrying the code and message are both produced
 * on the UI thread.
 */
package com.hm.app.plugin.device;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.hm.app.plugin.Msg;
import com.taobao.weex.bridge.JSCallback;

import io.fogcloud.sdk.easylink.api.EasyLink;
import io.fogcloud.sdk.easylink.api.EasylinkP2P;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

public class EasyLinkUtil {

    private static String ssid = "";
    private static String password = "";

    public static void netConfig(String ssid, String password, final Activity activity, final JSCallback jsCallback) throws Exception {
        EasyLinkUtil.ssid = ssid;
        EasyLinkUtil.password = password;
        EasyLink el = new EasyLink(activity);
        EasylinkP2P easylinkp2p = new EasylinkP2P(activity);
        // start try to config device
        EasyLinkParams params = new EasyLinkParams();
        params.ssid = EasyLinkUtil.ssid;
        params.password = EasyLinkUtil.password;
        params.sleeptime = 50;
        params.runSecond = 50;
        easylinkp2p.startEasyLink(params, new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {
                // The success message is treated as JSON text, and its MAC field is the only part
                // returned.
                JSONObject jsonObject = JSONObject.parseObject(message);
                jsCallback.invoke(Msg.getSuccess(jsonObject.getString("MAC")));
            }

            @Override
            public void onFailure(final int code, final String message) {
                // The Thread object serves only as a Runnable here: runOnUiThread calls its run
                // method on the UI thread and no new thread starts, which Toast requires.
                activity.runOnUiThread(new Thread() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "失败:" + code + message, Toast.LENGTH_LONG).show();
                        jsCallback.invoke(Msg.getError("失败:" + code + message));
                    }
                });
            }
        });
    }

}
